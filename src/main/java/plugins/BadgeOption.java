/*
 * Read-only holder filled by Gson. As a primitive, promotedOnly reads false when the key is
 * absent.
 */
package plugins;

/**
 * How a badge is found and shown: its code, the alternative code matched when case is ignored, and
 * whether only promoted items get it.
 */
public class BadgeOption {
    private String code;
    private String alternativeCode;
    private boolean promotedOnly;

    public String getCode() {
        return code;
    }

    public String getAlternativeCode() {
        return alternativeCode;
    }

    public boolean isPromotedOnly() {
        return promotedOnly;
    }
}
