package com.eltenor.owner.module.house.callback;

/**
 * Loads the residential areas of a city whose names match the given text.
 */
public interface MyHouseChoiceResidentialContract {
    void loadResidentials(String cityName, String residentialName);
}
