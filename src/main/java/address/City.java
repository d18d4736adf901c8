/*
 * Serializable city in the province, city, county hierarchy, holding a code, a name and the
 * counties below it.
 */
package address;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市：行政区划代码、名称及其下属区县（与 AndroidPicker 的 CityEntity 对应）。
 */
public class City implements Serializable {
    private String code;
    private String name;
    /**
     * Starts as an empty mutable list, so a city from either constructor can take counties at once
     * until setCountyList replaces the list.
     */
    private List<County> countyList = new ArrayList<>();

    public City() {
    }

    public City(String code, String name) {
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

    public List<County> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<County> countyList) {
        this.countyList = countyList;
    }

    @Override
    public String toString() {
        // The name alone is the display text, so a list or picker showing the object shows the
        // city name; it is null when no name was set.
        return name;
    }
}
