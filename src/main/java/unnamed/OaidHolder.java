package unnamed;

import androidx.annotation.NonNull;

/**
 * 保存设备 OAID；收到非空 OAID 后即为就绪。
 */
public final class OaidHolder {
    public static final OaidHolder INSTANCE = new OaidHolder();

    @NonNull
    private String oaid = "";

    private OaidHolder() {
    }

    @NonNull
    public String getOaid() {
        return oaid;
    }

    public void setOaid(@NonNull String oaid) {
        this.oaid = oaid;
    }

    public boolean isReady() {
        return !oaid.isEmpty();
    }
}
