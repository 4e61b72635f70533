package sdk.proxy.component;

import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ServiceComponent;

import java.io.InputStream;

import sdk.proxy.protocol.StringToolProtocol;

/**
 * 字符串工具组件
 */
public class StringToolComponent extends ServiceComponent implements StringToolProtocol {

    @Override
    public String convertStreamToString(InputStream is) {
        return StringUtil.convertStreamToString(is);
    }

    @Override
    public InputStream convertStringToStream(String json) {
        return StringUtil.convertStringToStream(json);
    }

    @Override
    public boolean isEmpty(CharSequence str) {
        return StringUtil.isEmpty(str);
    }

    @Override
    public String MD5(String string) {
        return StringUtil.MD5(string);
    }

    @Override
    public String bytesToHex(byte[] bytes) {
        return StringUtil.bytesToHex(bytes);
    }

    @Override
    public String toUpperCaseFirstOne(String strn) {
        return StringUtil.toUpperCaseFirstOne(strn);
    }
}
