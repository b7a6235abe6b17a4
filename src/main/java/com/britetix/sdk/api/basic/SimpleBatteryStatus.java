/*
 * Splits a BatteryStatus into left, right, combined and cradle levels, all worked out once in the
 * constructor from the main level, the extra units and the connected earbud. Levels the status
 * does not yield stay null, so callers must null-check each getter.
 */
package com.britetix.sdk.api.basic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiGuard;

/**
 * Simple battery status
 *
 */
public class SimpleBatteryStatus implements BatteryStatus.BatteryStatusSimple {

    Integer left = null;
    Integer right = null;
    Integer combined = null;
    Integer cradle = null;


    public SimpleBatteryStatus(BatteryStatus batteryStatus, EarbudConnection earbudConnection){
        if(earbudConnection == EarbudConnection.Unknown){
            ApiGuard.fail("This method can be called only on known earbud connection state");
            // If ApiGuard.fail returns, throwing null raises a NullPointerException, so
            // construction never continues with an Unknown connection.
            throw null;
        }
        Map<BatteryStatus.BatteryComponent, BatteryStatus.ExtraUnit> extraUnitMap = new HashMap<>();
        //place extra units in map
        for(BatteryStatus.ExtraUnit unit: batteryStatus.getExtraUnits()){
            // The map is keyed by component, so a later unit with the same component replaces an
            // earlier one.
            extraUnitMap.put(unit.getBatteryComponent(),unit);
        }
        //if there's cradle info attach it separately and remove from the rest
        if(extraUnitMap.containsKey(BatteryStatus.BatteryComponent.CRADLE_BATTERY)){
            cradle = extraUnitMap.get(BatteryStatus.BatteryComponent.CRADLE_BATTERY).getLevel();
            extraUnitMap.remove(BatteryStatus.BatteryComponent.CRADLE_BATTERY);
        }
        // For example, extra units {CRADLE_BATTERY 40} give cradle 40 and combined equal to the
        // main level, while left and right stay null.
        if(extraUnitMap.isEmpty()){
            //no other extra units: the main level is the combined level
            combined = batteryStatus.getLevel();
        } else {
            //extra unit chosen is the only other component
            List<BatteryStatus.ExtraUnit> values = new ArrayList<>(extraUnitMap.values());
            // The main level belongs to the connected earbud and the first remaining extra unit to
            // the other, whatever that unit's component. For example, Right connected with main 80
            // and extra 60 gives right 80 and left 60.
            if(earbudConnection==EarbudConnection.Right){
                left = values.get(0).getLevel();
                right = batteryStatus.getLevel();
            } else{
                left = batteryStatus.getLevel();
                right = values.get(0).getLevel();
            }
        }
    }


    @Override
    public Integer getCombined() {
        return combined;
    }

    @Override
    public Integer getCradle() {
        return cradle;
    }

    @Override
    public Integer getLeft() {
        return left;
    }

    @Override
    public Integer getRight() {
        return right;
    }
}
