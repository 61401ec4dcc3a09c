package com.eltenor.owner.base.architecture.config;

/**
 * Addresses of server pages opened in the web view.
 */
public class ServerConfig {
    /**
     * Customer service chat page; the caller appends "?pid=" and the project id.
     */
    public static final String SERVER_CUSTOMER_CONVERSATION = "http://mwp.community.example/customer/conversation.html";
}
