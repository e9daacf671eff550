/*
 * Ties an activated-config cache to an experiment list. JSON experiment arrays are flattened into
 * string maps and installed through Experiments.replaceAll, which validates every entry before
 * touching the running list. ConfigCache pairs file storage with the last container task.
 */
package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import abtesting.ExperimentException;
import configcache.ConfigContainer;

/** Remote config: the activated values, their file, and the running experiments. */
public class RemoteConfigClient {
    public final ConfigCache activatedConfigs;
    public final Experiments experiments;

    public RemoteConfigClient(ConfigCache activatedConfigs, Experiments experiments) {
        this.activatedConfigs = activatedConfigs;
        this.experiments = experiments;
    }

    public static List<Map<String, String>> toExperimentMaps(JSONArray array) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws JSONException on an element that is not an object, and the
            // whole conversion fails with no partial result.
            JSONObject item = array.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString turns values such as the number 2 into "2". So
                // {"experimentId":"e1","variant":2} maps to experimentId=e1, variant=2.
                map.put(key, item.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    public static final class ConfigCache {
        public final ConfigStorage storage;
        public Task<ConfigContainer> cachedContainerTask;

        public ConfigCache(ConfigStorage storage) {
            this.storage = storage;
        }
    }

    public static final class ConfigStorage {
        public final Context context;
        public final String fileName;

        public ConfigStorage(Context context, String fileName) {
            this.context = context;
            this.fileName = fileName;
        }
    }

    public static class Experiments {
        /**
         * running always stays the same list object; replaceAll changes its contents, not the
         * reference.
         */
        public final List<Map<String, String>> running = new ArrayList<>();

        public void replaceAll(List<Map<String, String>> experiments) throws ExperimentException {
            // Every entry is checked first, so one missing experimentId throws ExperimentException
            // and leaves the running list untouched.
            for (Map<String, String> experiment : experiments) {
                if (!experiment.containsKey("experimentId")) {
                    throw new ExperimentException("Experiment has no experimentId: " + experiment);
                }
            }
            // Clearing and then adding replaces the whole list, and an empty input empties it.
            running.clear();
            running.addAll(experiments);
        }
    }
}
