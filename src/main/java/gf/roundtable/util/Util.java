/*
 * Helpers for the plugin layer: reading a key/value XML config from the app package, showing a
 * localized exit-confirmation dialog, and passing event payloads on to RTProxyer. resolveClassXml
 * is what PluginFactory.init uses to load sdk.xml, and showExitGame relies on the language name
 * that init stores in the project info.
 */
package gf.roundtable.util;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;

import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.JsonUtil;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.launcher.RTProxyer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sdk.protocol.base.RTGlobal;
import com.dratetor.router.utils.Params;

public class Util {
    private Util() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Looks in assets first, then in a raw resource whose id ReflectUtil finds from the same name.
     * If neither opens, or parsing fails, the result is an empty map, which callers read as a
     * missing config.
     */
    public static Map<String, Params> resolveClassXml(Context context, String file) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(file);
        } catch (Exception e) {
            try {
                inputStream = context.getResources().openRawResource(ReflectUtil.getRawId(context, file));
            } catch (Exception ex) {
                ex.printStackTrace();
                return new HashMap<String, Params>();
            }
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(inputStream);
            // Only elements named String are read. A later element with the same Name replaces an
            // earlier one.
            NodeList nodes = document.getElementsByTagName("String");
            int length = nodes.getLength();
            Map<String, Params> map = new HashMap<String, Params>();
            for (int i = 0; i < length; i++) {
                Element element = (Element) nodes.item(i);
                String key = element.getAttribute("Name");
                String value = element.getAttribute("Value");
                String type = element.getAttribute("Type");
                // DOM returns "" for an absent attribute, so an element written as a String
                // element with Name set to appKey and text content abc yields key appKey, value
                // "abc" and type "".
                if (StringUtil.isEmpty(value)) {
                    value = element.getTextContent();
                }
                Params params = new Params();
                params.put("value", value);
                params.put("type", type);
                map.put(key, params);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<String, Params>();
    }

    public static void showExitGame() {
        try {
            // Resource names are prefixed with the stored language name, so a language name of
            // "en" looks up en_exit_title, en_exit_message, en_exit_confirm and en_exit_cancel.
            String keyTitle = RTGlobal.getInstance().getProjectInfo().getLanguageName() + "_exit_title";
            String keyMessage = RTGlobal.getInstance().getProjectInfo().getLanguageName() + "_exit_message";
            String keyConfirm = RTGlobal.getInstance().getProjectInfo().getLanguageName() + "_exit_confirm";
            String keyCancel = RTGlobal.getInstance().getProjectInfo().getLanguageName() + "_exit_cancel";

            String sTitle = RTGlobal.getInstance().getContext().getString(ReflectUtil.getStringId(RTGlobal.getInstance().getContext(), keyTitle));
            String sMessage = RTGlobal.getInstance().getContext().getString(ReflectUtil.getStringId(RTGlobal.getInstance().getContext(), keyMessage));
            String sConfirm = RTGlobal.getInstance().getContext().getString(ReflectUtil.getStringId(RTGlobal.getInstance().getContext(), keyConfirm));
            String sCancel = RTGlobal.getInstance().getContext().getString(ReflectUtil.getStringId(RTGlobal.getInstance().getContext(), keyCancel));

            // Any exception from the string lookups or while building and showing the dialog is
            // printed, and no exit prompt appears.
            new BaseDialog.Builder(RTGlobal.getInstance().getActivity())
                    .setTitle(sTitle)
                    .setMessage(sMessage)
                    .setPositiveButton(sConfirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Confirm closes the dialog and then exits through ApplicationUtil;
                            // cancel only closes it.
                            ApplicationUtil.exitGame(RTGlobal.getInstance().getActivity());
                        }
                    })
                    .setNegativeButton(sCancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses among three RTProxyer overloads: type only for empty params, a Params map for a JSON
     * object, and the raw string otherwise.
     */
    public static void handlerEvent(String type, String params) {
        if (StringUtil.isEmpty(params)) {
            RTProxyer.getInstance().handlerEvent(type);
        } else if (JsonUtil.isJson(params)) {
            try {
                Map<String, String> paramsMap = JSON.parseObject(params, Map.class);
                Params param = new Params();
                param.setParams(paramsMap);
                RTProxyer.getInstance().handlerEvent(type, param);
            } catch (Exception e) {
                // If params passes the JSON check but does not parse into a map, for example a
                // JSON array, the raw string is passed on instead.
                RTProxyer.getInstance().handlerEvent(type, params);
            }
        } else {
            RTProxyer.getInstance().handlerEvent(type, params);
        }
    }
}
