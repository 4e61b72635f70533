package org.bravivia.network.util;

/**
 * 网络检测的游戏信息
 */
public class NetWorkGameInfo {
    private String projectId = "";
    private String projectName = "";
    private String channelId = "";
    private String channelVersion = "";
    private String uid = "";
    private String serverId = "";
    private String language = "cn";

    public NetWorkGameInfo() {
    }

    public NetWorkGameInfo(String projectId, String projectName, String channelId, String channelVersion, String uid, String serverId) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.channelId = channelId;
        this.channelVersion = channelVersion;
        this.uid = uid;
        this.serverId = serverId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelVersion() {
        return channelVersion;
    }

    public String getUid() {
        return uid;
    }

    public String getServerId() {
        return serverId;
    }

    @Override
    public String toString() {
        return "NetWorkGameInfo{projectId=" + projectId + ", projectName=" + projectName + ", channelId=" + channelId
                + ", channelVersion=" + channelVersion + ", uid=" + uid + ", serverId=" + serverId + ", language=" + language + "}";
    }
}
