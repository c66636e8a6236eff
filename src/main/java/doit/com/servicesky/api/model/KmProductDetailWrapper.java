package doit.com.servicesky.api.model;

/**
 * One row of the flattened specification table of a product detail: either a heading row with
 * an item's name (isSpacName() true, text in getSpecName()) or a value row with a spec's name,
 * unit and value.
 */
public class KmProductDetailWrapper {
    private Long productDetailId;
    private boolean isSpacName;
    private String specName;
    private String name;
    private String unit;
    private String value;

    /**
     * Heading row of an item.
     */
    public KmProductDetailWrapper(Long productDetailId, String specName) {
        this.productDetailId = productDetailId;
        this.isSpacName = true;
        this.specName = specName;
    }

    /**
     * Value row of one spec of an item.
     */
    public KmProductDetailWrapper(Long productDetailId, String name, String unit, String value) {
        this.productDetailId = productDetailId;
        this.isSpacName = false;
        this.name = name;
        this.unit = unit;
        this.value = value;
    }

    public boolean isSpacName() {
        return isSpacName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }
}
