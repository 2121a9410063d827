/*
 * Wraps SpecialTrainPassengerEntity records in a public res list that stays null until assigned.
 */
package com.driver.yiouchuxing.specialtrain.entity;

import java.util.List;

public class SpecialTrainPassengerEntityList {
    public List<SpecialTrainPassengerEntity> res;
}
