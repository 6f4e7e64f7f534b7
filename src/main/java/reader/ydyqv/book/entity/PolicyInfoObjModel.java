/*
 * Payload of the policy response: the policy uid and text, the channel it belongs to, a page URL,
 * a numeric id and a creation date. Each string field starts empty rather than null, and each
 * setter stores whatever it is given, null included.
 */
package reader.ydyqv.book.entity;

public final class PolicyInfoObjModel {
    private String privUid = "";
    private String privContent = "";
    /**
     * Kept as text, whereas ChannelIdConfig.getValue yields an Integer, so comparing the two needs
     * a conversion.
     */
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String pageUrl = "";
    /**
     * The only numeric field; it stays 0 until set.
     */
    private int id;
    /**
     * Held as the raw string and never parsed into a date.
     */
    private String createDate = "";

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        // Prints only pageUrl, so logs of this object leave out the policy text and the channel
        // fields.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
