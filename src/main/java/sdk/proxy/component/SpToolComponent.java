/*
 * Stores and reads strings in the app-private SharedPreferences file ft_sdk_info, reopening it on
 * every call. getStringWithSave combines a read with a first-time write and needs a
 * StringToolProtocol component from ComponentPool to test emptiness.
 */
package sdk.proxy.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import sdk.proxy.protocol.SPToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;

public class SpToolComponent extends ServiceComponent implements SPToolProtocol {

    private final String spName = "ft_sdk_info";

    @Override
    public String getString(String key) {
        SharedPreferences preferences = getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }

    @Override
    public String getString(String key, String defaultValue) {
        SharedPreferences preferences = getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }

    @Override
    public String getStringWithSave(String key, String value) {
        SharedPreferences preferences = getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        String target = preferences.getString(key, "");
        if (stringTool().isEmpty(target)) {
            target = value;
            setString(key, value);
        }
        return target;
    }

    @Override
    public void setString(String key, String value) {
        SharedPreferences preferences = getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        // commit writes synchronously before returning.
        edit.commit();
    }

    /**
     * Returns null when ComponentPool has no StringToolProtocol, so getStringWithSave then fails
     * at its emptiness check.
     */
    private StringToolProtocol stringTool() {
        try {
            return ComponentPool.getInstance().getComponent(StringToolProtocol.class);
        } catch (NotFoundComponentException e) {
            return null;
        }
    }
}
