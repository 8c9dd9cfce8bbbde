package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 字符串工具。
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Whether text contains other. Shaped like Kotlin's contains with default arguments: mask & 2 set
     * means ignoreCase was not given and is false.
     */
    public static boolean contains(@NonNull CharSequence text, @NonNull CharSequence other, boolean ignoreCase,
                                   int mask, @Nullable Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if (ignoreCase) {
            return text.toString().toLowerCase(Locale.ROOT).contains(other.toString().toLowerCase(Locale.ROOT));
        }
        return text.toString().contains(other);
    }

    /**
     * "true" or "false", else null.
     */
    @Nullable
    public static Boolean parseBooleanOrNull(@Nullable String text) {
        if ("true".equals(text)) {
            return Boolean.TRUE;
        }
        return "false".equals(text) ? Boolean.FALSE : null;
    }
}
