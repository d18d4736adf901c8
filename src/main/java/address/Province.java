/*
 * Serializable top of the province, city, county hierarchy: a code, a name and the cities below
 * it, each holding its own counties.
 */
package address;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省份：行政区划代码、名称及其下属城市（与 AndroidPicker 的 ProvinceEntity 对应）。
 */
public class Province implements Serializable {
    private String code;
    private String name;
    /**
     * Starts as an empty mutable list, so a province from either constructor can take cities at
     * once until setCityList replaces the list.
     */
    private List<City> cityList = new ArrayList<>();

    public Province() {
    }

    public Province(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String toString() {
        // The name alone is the display text shown by pickers and lists; it is null when no name
        // was set.
        return name;
    }
}
