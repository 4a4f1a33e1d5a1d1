/* Stand-in for Tencent XG push's notification click result, which no registry serves. */
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final long actionType;
    private final String title;
    private final String content;
    private final String customContent;

    XGPushClickedResult(long actionType, String title, String content, String customContent) {
        this.actionType = actionType;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    /** 0: clicked; 2: cleared. */
    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [actionType=" + actionType + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
