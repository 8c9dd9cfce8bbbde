package unnamed;

import androidx.annotation.Nullable;

/**
 * 数字解析：不是数字的文本返回 null。
 */
public final class NumberParser {
    private NumberParser() {
    }

    @Nullable
    public static Integer parseIntOrNull(@Nullable String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Nullable
    public static Long parseLongOrNull(@Nullable String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
