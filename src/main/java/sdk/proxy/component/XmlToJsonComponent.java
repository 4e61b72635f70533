package sdk.proxy.component;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import sdk.proxy.protocol.XmlToJsonProtocol;

/**
 * XML 转 JSON：元素名为键，属性为键值，文本为 content，子元素按名称放入数组
 */
public class XmlToJsonComponent extends ServiceComponent implements XmlToJsonProtocol {

    @Override
    public JSONObject toJson(InputStream is) {
        JSONObject json = new JSONObject();
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
            json.put(root.getTagName(), toJson(root));
        } catch (Exception e) {
            Debugger.exception(e);
        }
        return json;
    }

    private JSONObject toJson(Element element) {
        JSONObject json = new JSONObject();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            json.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                String name = ((Element) child).getTagName();
                JSONArray array = json.getJSONArray(name);
                if (array == null) {
                    array = new JSONArray();
                    json.put(name, array);
                }
                array.add(toJson((Element) child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        if (text.toString().trim().length() > 0) {
            json.put("content", text.toString().trim());
        }
        return json;
    }
}
