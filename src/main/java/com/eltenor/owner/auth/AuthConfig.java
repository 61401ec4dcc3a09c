/*
 * Permission set stored by App and checked against AuthConstant values. Either isAllAuth equals 1,
 * which grants everything, or each granted feature appears in authList as a parent item whose
 * child items hold finer grants. Lookups go through authMap, a name-keyed index that injectMap
 * rebuilds from authList and that the checks build on demand when it is null.
 */
package com.eltenor.owner.auth;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthConfig implements Serializable {

    private int isAllAuth;
    private List<AuthParentItem> authList;
    private Map<String, AuthParentItem> authMap;

    public List<AuthParentItem> getAuthList() {
        return authList;
    }

    public Map<String, AuthParentItem> getAuthMap() {
        return authMap;
    }

    public int getIsAllAuth() {
        return isAllAuth;
    }

    public boolean hasPermission(AuthConstant authConstant) {
        if (authConstant == null) {
            return false;
        }
        if (isAllAuth()) {
            return true;
        }
        if (authMap == null) {
            injectMap();
        }
        // The parent item is found by the constant's parent mark, so mark strings must match
        // AuthParentItem names exactly; for a parent constant that match alone grants the
        // permission.
        AuthParentItem authParentItem = authMap.get(authConstant.getParentAuthMark());
        if (authParentItem == null) {
            return false;
        }
        if (authConstant.isParent()) {
            return true;
        }
        AuthChildItem authChildItem = AuthChildItem.getOfName(authParentItem.getItem(), authConstant.getChildAuthMark());
        return authChildItem != null;
    }

    public int hasPermissionSize(AuthConstant... authConstants) {
        if (authConstants == null) {
            return 0;
        }
        if (isAllAuth()) {
            return authConstants.length;
        }
        if (authMap == null) {
            injectMap();
        }
        int size = 0;
        // Counts granted constants: with only parents A and D present, (OpenDoor, Visitor,
        // WorkOrder) gives 2.
        for (AuthConstant authConstant : authConstants) {
            AuthParentItem authParentItem = authMap.get(authConstant.getParentAuthMark());
            if (authParentItem == null) {
                continue;
            }
            if (authConstant.isParent()) {
                size++;
            } else {
                AuthChildItem authChildItem = AuthChildItem.getOfName(authParentItem.getItem(), authConstant.getChildAuthMark());
                if (authChildItem != null) {
                    size++;
                }
            }
        }
        return size;
    }



    public void injectMap() {
        if (authMap == null) {
            authMap = new HashMap<>();
        }else {
            authMap.clear();
        }
        if(authList==null||authList.isEmpty()){
            return;
        }
        // Items sharing a name overwrite each other, so the last one in authList wins; a null or
        // empty list leaves an empty map.
        for (AuthParentItem authParentItem : authList) {
            authMap.put(authParentItem.getName(), authParentItem);
        }
    }


    public boolean isAllAuth() {
        return isAllAuth == 1;
    }

    public void setAuthList(List<AuthParentItem> authList) {
        this.authList = authList;
    }

    public void setAuthMap(Map<String, AuthParentItem> authMap) {
        this.authMap = authMap;
    }

    public void setIsAllAuth(int isAllAuth) {
        this.isAllAuth = isAllAuth;
    }
}
