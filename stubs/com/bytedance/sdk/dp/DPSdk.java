// Stand-in for the drama SDK's DPSdk (a content service, not served). init reads the drama catalogue
// from the JSON file named jsonName (a class-path resource: an array of {id, title, category});
// the factory's queries filter and page that catalogue, and its widgets show the titles as text.
package com.bytedance.sdk.dp;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class DPSdk {
    /** The code that a query with a page or count below 1 fails with. */
    public static final int ERROR_BAD_PAGE = 1001;

    private static List<DPDrama> catalogue;

    private DPSdk() {
    }

    public static void init(Application application, String jsonName, DPSdkConfig config) {
        catalogue = null;
        try (InputStream in = DPSdk.class.getClassLoader().getResourceAsStream(jsonName)) {
            if (in == null) {
                config.initListener.onInitComplete(false, "catalogue not found: " + jsonName);
                return;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                DPDrama[] dramas = new Gson().fromJson(reader, DPDrama[].class);
                catalogue = dramas == null ? Collections.emptyList() : Arrays.asList(dramas);
            }
        } catch (IOException | JsonParseException e) {
            config.initListener.onInitComplete(false, "catalogue unreadable: " + e.getMessage());
            return;
        }
        config.initListener.onInitComplete(true, "success");
    }

    public static boolean isInitSuccess() {
        return catalogue != null;
    }

    public static IDPWidgetFactory factory() {
        return new Factory();
    }

    private static List<DPDrama> dramas() {
        return catalogue == null ? Collections.emptyList() : catalogue;
    }

    private static final class Factory implements IDPWidgetFactory {
        @Override
        public void requestDrama(List<Long> ids, DramaCallback callback) {
            List<DPDrama> found = new ArrayList<>();
            for (Long id : ids) {
                dramas().stream().filter(d -> d.id == id).findFirst().ifPresent(found::add);
            }
            // This stub calls the callback at once, on the calling thread, from a list it loaded
            // from the class path. The SDK instead answers requests from its content service.
            callback.onSuccess(found, null);
        }

        @Override
        public void requestAllDrama(int page, int count, DramaCallback callback) {
            page(d -> true, page, count, callback);
        }

        @Override
        public void requestDramaByCategory(String category, int page, int count, DramaCallback callback) {
            page(d -> category.equals(d.category), page, count, callback);
        }

        @Override
        public void searchDrama(String query, boolean isFuzzy, int page, int count, DramaCallback callback) {
            page(d -> d.title != null && (isFuzzy ? d.title.contains(query) : d.title.equals(query)),
                    page, count, callback);
        }

        private void page(Predicate<DPDrama> filter, int page, int count, DramaCallback callback) {
            if (page < 1 || count < 1) {
                callback.onError(ERROR_BAD_PAGE, "page and count must be at least 1");
                return;
            }
            // Pages are cut from the local list, starting at 1. For example, page 2 with count 10
            // skips 10 matches and returns at most 10.
            callback.onSuccess(dramas().stream().filter(filter).skip((long) (page - 1) * count).limit(count)
                    .collect(Collectors.toList()), null);
        }

        @Override
        public IDPWidget createDraw() {
            return widget(titles(dramas()));
        }

        @Override
        public IDPWidget createDramaHome() {
            return widget(titles(dramas()));
        }

        @Override
        public IDPWidget createDramaPlay(long dramaId) {
            return widget(titles(dramas().stream().filter(d -> d.id == dramaId).collect(Collectors.toList())));
        }

        private static String titles(List<DPDrama> dramas) {
            return dramas.stream().map(d -> d.title).collect(Collectors.joining("\n"));
        }

        private static IDPWidget widget(String text) {
            TextFragment fragment = new TextFragment();
            Bundle args = new Bundle();
            args.putString("text", text);
            fragment.setArguments(args);
            return new IDPWidget() {
                @Override
                public Fragment getFragment() {
                    return fragment;
                }

                @Override
                public void destroy() {
                    FragmentManager manager = fragment.getFragmentManager();
                    if (manager != null) {
                        manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                    }
                }
            };
        }
    }

    /** The widget's page: its text. */
    public static final class TextFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText(requireArguments().getString("text"));
            return view;
        }
    }
}
