package com.eltenor.owner.bean;

public class PayUrlConfig {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Fills the placeholders {0} to {3} of the server's url template with the four values, in order;
     * a url without placeholders comes back unchanged.
     */
    public String getUrl(Long id, String plateNum, String arg3, String arg4) {
        if (url == null) return null;
        return url.replace("{0}", String.valueOf(id))
                .replace("{1}", String.valueOf(plateNum))
                .replace("{2}", String.valueOf(arg3))
                .replace("{3}", String.valueOf(arg4));
    }
}
