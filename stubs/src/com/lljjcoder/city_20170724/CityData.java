// Stand-in for lljjcoder citypicker's city data file (not served): a few provinces, each with a couple of cities
// and districts. One province a line: 省|市:区,区|市:区,区 (city names without 市, the app adds it).
package com.lljjcoder.city_20170724;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

class CityData {
    private static final String DATA = ""
            + "江苏省|南京:玄武区,秦淮区,鼓楼区|常州:天宁区,钟楼区,新北区|苏州:姑苏区,吴中区,相城区\n"
            + "浙江省|杭州:上城区,西湖区,滨江区|宁波:海曙区,江北区,鄞州区\n"
            + "广东省|广州:越秀区,天河区,海珠区|深圳:福田区,罗湖区,南山区\n"
            + "四川省|成都:锦江区,青羊区,武侯区|绵阳:涪城区,游仙区\n";

    private static List<ProvinceBean> provinces;

    static synchronized List<ProvinceBean> provinces() {
        if (provinces == null) {
            provinces = new ArrayList<>();
            for (String line : DATA.split("\n")) {
                String[] parts = line.split("\\|");
                List<CityBean> cities = new ArrayList<>();
                for (int i = 1; i < parts.length; i++) {
                    String[] city = parts[i].split(":");
                    List<DistrictBean> districts = new ArrayList<>();
                    for (String district : city[1].split(",")) {
                        districts.add(new DistrictBean(district));
                    }
                    cities.add(new CityBean(city[0], districts));
                }
                provinces.add(new ProvinceBean(parts[0], cities));
            }
        }
        return provinces;
    }
}
