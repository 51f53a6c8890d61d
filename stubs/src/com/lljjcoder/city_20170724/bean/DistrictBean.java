// Stand-in for lljjcoder citypicker's DistrictBean (not served): a district of the picker's data.
package com.lljjcoder.city_20170724.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
