// Stand-in for cn.jpush.android.api.JPushInterface (push SDK): an id per install.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    /**
     * A local random id; the real SDK's id comes from its push service.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        if (!sp.contains("id")) {
            sp.edit().putString("id", UUID.randomUUID().toString()).commit();
        }
        return sp.getString("id", null);
    }
}
