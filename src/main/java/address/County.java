/*
 * Serializable county, the leaf of the province, city, county hierarchy, holding only a code and a
 * name.
 */
package address;

import java.io.Serializable;

/**
 * 区县：行政区划代码与名称（与 AndroidPicker 的 CountyEntity 对应）。
 */
public class County implements Serializable {
    private String code;
    private String name;

    public County() {
    }

    public County(String code, String name) {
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

    @Override
    public String toString() {
        // The name alone is the display text; it is null when no name was set.
        return name;
    }
}
