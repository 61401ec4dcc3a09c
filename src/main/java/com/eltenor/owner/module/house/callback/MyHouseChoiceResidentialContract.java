package com.eltenor.owner.module.house.callback;

/**
 * Hands back the chosen residential area as its id and name.
 */
public interface MyHouseChoiceResidentialContract {
    void onResult(String id, String name);
}
