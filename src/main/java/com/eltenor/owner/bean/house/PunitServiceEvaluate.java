package com.eltenor.owner.bean.house;

/**
 * The community's satisfaction survey as getPunitFeedBackConfig answers it: fbId names it when
 * the answer is sent (addPunitFeedBack).
 */
public class PunitServiceEvaluate {

    private Long fbId;
    private String title;
    private String content;

    public Long getFbId() {
        return fbId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
