/*
 * Plain data holder with public fields for an ad code, a cOfficial string and a list of plugin
 * name and status pairs, printed in readable form by toString.
 */
package gf.roundtable.util;

import java.util.List;

public class AdCodeInfo {
    public String adCode;
    public String cOfficial;
    public List<PluginsBean> plugins;

    public AdCodeInfo() {
    }

    @Override
    public String toString() {
        return "AdCodeInfo{" +
                "adCode='" + adCode + '\'' +
                ", cOfficial='" + cOfficial + '\'' +
                ", plugins=" + plugins +
                '}';
    }

    /**
     * Per-plugin entry; its toString output is what appears inside the outer toString's plugins
     * list.
     */
    public static class PluginsBean {
        public String name;
        public String status;

        public PluginsBean() {
        }

        @Override
        public String toString() {
            return "{" +
                    "name='" + name + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
