// Stand-in for the web services the app calls, answering in their response shapes: Google
// translate_a/single and language/translate/v2, Microsoft Translator translate?api-version=3.0,
// Cloud Vision v1 images:annotate, dictionaryapi.dev api/v2/entries and the grammar check (/check).
// The work is done by Debian's apertium, tesseract and wordnet and by LanguageTool; keys are ignored.
package localserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.languagetool.JLanguageTool;
import org.languagetool.Languages;
import org.languagetool.rules.RuleMatch;

public final class LocalServer {
    private static final Gson GSON = new Gson();
    private static final Map<String, String> ISO1 = new HashMap<>();
    private static final Map<String, JLanguageTool> TOOLS = new HashMap<>();
    private static final Pattern HOCR = Pattern.compile(
            "class='(ocr\\w+)'[^>]*?title=(['\"])(.*?)\\2[^>]*>([^<]*)");
    private static final Pattern SENSE = Pattern.compile("^\\d+\\. (?:\\(\\d+\\) )?(.*?) -- \\((.*)\\)$");

    static {
        for (String l : Locale.getISOLanguages()) ISO1.put(new Locale(l).getISO3Language(), l);
    }

    /** Starts the server on the loopback address (port 0: any free port) and returns its base URL. */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LocalServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // LanguageTool takes seconds to load: load it now, not within a client's read timeout.
        try { grammar(Map.of("text", "He go home.")); } catch (Exception e) { throw new IOException(e); }
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object out;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            // Routed by the path's end, so each base URL setting may be the bare server URL.
            if (path.endsWith("/single")) out = googleSingle(query);
            else if (path.endsWith("/language/translate/v2")) out = googleV2(query);
            else if (path.endsWith("/translate")) out = microsoft(query, body);
            else if (path.endsWith("/images:annotate")) out = vision(body);
            else if (path.contains("/entries/")) out = dictionary(path);
            else if (path.endsWith("/check")) out = grammar(form(body));
            else throw new Failure(404, "No such endpoint: " + path);
        } catch (Exception e) {
            status = e instanceof Failure ? ((Failure) e).status : 500;
            // Every failure gets this error object, the shape Google's v2 API uses; the dictionary
            // API instead answers an unknown word with title, message and resolution fields.
            out = Map.of("error", Map.of("code", status, "message", String.valueOf(e.getMessage())));
        }
        byte[] bytes = GSON.toJson(out).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- translation (Apertium) ----

    private static Object googleSingle(Map<String, String> q) throws Exception {
        String[] t = translate(q.getOrDefault("q", ""), q.get("sl"), q.getOrDefault("tl", ""));
        List<Object> segment = new ArrayList<>(List.of(t[0], q.getOrDefault("q", "")));
        segment.add(null);
        segment.add(null);
        List<Object> out = new ArrayList<>();
        // The whole query is one segment here, where Google's service gives one segment per
        // sentence.
        out.add(List.of(segment));
        out.add(null);
        out.add(t[1]);
        return out;
    }

    private static Object googleV2(Map<String, String> q) throws Exception {
        String[] t = translate(q.getOrDefault("q", ""), q.get("source"), q.getOrDefault("target", ""));
        // detectedSourceLanguage is sent even when source was given; Google's v2 API sends it only
        // when it detected the source.
        return Map.of("data", Map.of("translations",
                List.of(Map.of("translatedText", t[0], "detectedSourceLanguage", t[1]))));
    }

    private static Object microsoft(Map<String, String> q, String body) throws Exception {
        List<Object> out = new ArrayList<>();
        for (JsonElement item : JsonParser.parseString(body).getAsJsonArray()) {
            String text = item.getAsJsonObject().get("Text").getAsString();
            List<Object> translations = new ArrayList<>();
            String from = q.get("from");
            for (String to : q.getOrDefault("to", "").split(",")) {
                String[] t = translate(text, from, to);
                from = t[1];
                translations.add(Map.of("text", t[0], "to", to));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            // The score is always 1.0 here, whereas Microsoft Translator reports its detection
            // confidence.
            if (q.get("from") == null) result.put("detectedLanguage", Map.of("language", from, "score", 1.0));
            result.put("translations", translations);
            out.add(result);
        }
        return out;
    }

    /** Returns the translation and the source language, detected when sl is absent or "auto". */
    static String[] translate(String text, String sl, String tl) throws Exception {
        Map<String, String> pairs = new TreeMap<>();
        File[] modes = new File("/usr/share/apertium/modes").listFiles((d, n) -> n.endsWith(".mode"));
        for (File f : modes == null ? new File[0] : modes) {
            String[] p = f.getName().replace(".mode", "").split("-");
            if (p.length == 2 && !p[1].contains("_")) pairs.put(iso1(p[0]) + "-" + iso1(p[1]), p[0] + "-" + p[1]);
        }
        sl = sl == null || sl.isEmpty() || sl.equals("auto") ? detect(text, pairs) : iso1(sl);
        tl = iso1(tl);
        if (sl.equals(tl)) return new String[] {text, sl};
        String direct = pairs.get(sl + "-" + tl);
        if (direct != null) return new String[] {apertium(direct, text, true), sl};
        // No direct pair: go through a language paired with both.
        for (Map.Entry<String, String> first : pairs.entrySet()) {
            String second = pairs.get(first.getKey().substring(first.getKey().indexOf('-') + 1) + "-" + tl);
            if (first.getKey().startsWith(sl + "-") && second != null)
                return new String[] {apertium(second, apertium(first.getValue(), text, true), true), sl};
        }
        throw new Failure(400, "No translation pair " + sl + "-" + tl);
    }

    /** The installed source language whose analyser leaves the fewest words unknown (marked '*'). */
    private static String detect(String text, Map<String, String> pairs) throws Exception {
        Map<String, String> bySource = new TreeMap<>();
        pairs.forEach((k, mode) -> bySource.putIfAbsent(k.substring(0, k.indexOf('-')), mode));
        String best = null;
        long fewest = Long.MAX_VALUE;
        for (Map.Entry<String, String> e : bySource.entrySet()) {
            long unknown = apertium(e.getValue(), text, false).chars().filter(c -> c == '*').count();
            if (unknown < fewest) {
                fewest = unknown;
                best = e.getKey();
            }
        }
        if (best == null) throw new Failure(400, "No translation pairs installed");
        return best;
    }

    private static String apertium(String mode, String text, boolean unmarked) throws Exception {
        return (unmarked ? run(text, "apertium", "-u", mode) : run(text, "apertium", mode)).trim();
    }

    private static String iso1(String code) {
        String c = code.toLowerCase(Locale.ROOT).split("[-_]")[0];
        return ISO1.getOrDefault(c, c);
    }

    // ---- text recognition (tesseract) ----

    private static Object vision(String body) throws Exception {
        List<Object> responses = new ArrayList<>();
        for (JsonElement r : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("requests")) {
            // Only inline base64 content is read; an image given by source URI, which Cloud Vision
            // accepts, ends in an error here.
            String content = r.getAsJsonObject().getAsJsonObject("image").get("content").getAsString();
            responses.add(recognize(Base64.getMimeDecoder().decode(content)));
        }
        // The requested features are ignored and only fullTextAnnotation is returned; Cloud
        // Vision's text detection also returns textAnnotations.
        return Map.of("responses", responses);
    }

    /** Walks tesseract's hOCR (with character boxes) into pages/blocks/paragraphs/words/symbols. */
    private static Object recognize(byte[] image) throws Exception {
        File file = File.createTempFile("ocr", ".img");
        String hocr;
        try {
            Files.write(file.toPath(), image);
            hocr = run(null, "tesseract", file.getPath(), "stdout", "-c", "hocr_char_boxes=1", "hocr");
        } finally {
            file.delete();
        }
        List<Object> pages = new ArrayList<>();
        List<Object> blocks = null, paragraphs = null, words = null, symbols = null;
        Map<String, Object> last = null;
        StringBuilder text = new StringBuilder();
        Matcher m = HOCR.matcher(hocr);
        while (m.find()) {
            String cls = m.group(1), title = m.group(3);
            Matcher b = Pattern.compile("bbox(?:es)? (\\d+) (\\d+) (\\d+) (\\d+)").matcher(title);
            if (!b.find()) continue;
            int l = Integer.parseInt(b.group(1)), t = Integer.parseInt(b.group(2));
            int r = Integer.parseInt(b.group(3)), bt = Integer.parseInt(b.group(4));
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("boundingBox", Map.of("vertices", List.of(Map.of("x", l, "y", t), Map.of("x", r, "y", t),
                    Map.of("x", r, "y", bt), Map.of("x", l, "y", bt))));
            Matcher c = Pattern.compile("x_w?conf ([\\d.]+)").matcher(title);
            if (c.find()) node.put("confidence", Double.parseDouble(c.group(1)) / 100);
            switch (cls) {
                case "ocr_page":
                    pages.add(Map.of("width", r, "height", bt, "blocks", blocks = new ArrayList<>()));
                    break;
                case "ocr_carea":
                    node.put("blockType", "TEXT");
                    node.put("paragraphs", paragraphs = new ArrayList<>());
                    blocks.add(node);
                    break;
                case "ocr_par":
                    breakAfter(last, "LINE_BREAK", text);
                    node.put("words", words = new ArrayList<>());
                    paragraphs.add(node);
                    break;
                case "ocrx_word":
                    breakAfter(last, "SPACE", text);
                    node.put("symbols", symbols = new ArrayList<>());
                    words.add(node);
                    break;
                case "ocrx_cinfo":
                    String s = m.group(4).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                            .replace("&#39;", "'").replace("&amp;", "&");
                    node.put("text", s);
                    text.append(s);
                    symbols.add(last = node);
                    break;
                default: // a line: its last symbol ends it
                    breakAfter(last, "EOL_SURE_SPACE", text);
            }
        }
        if (last == null) return Map.of();
        breakAfter(last, "LINE_BREAK", text);
        return Map.of("fullTextAnnotation", Map.of("text", text.toString(), "pages", pages));
    }

    /** Gives the symbol its break unless it already has one (the outermost boundary comes first). */
    private static void breakAfter(Map<String, Object> symbol, String type, StringBuilder text) {
        if (symbol == null || symbol.containsKey("property")) return;
        symbol.put("property", Map.of("detectedBreak", Map.of("type", type)));
        text.append(type.equals("SPACE") ? " " : "\n");
    }

    // ---- dictionary (WordNet) ----

    private static Object dictionary(String path) throws Exception {
        String word = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), UTF_8).trim().replace(' ', '_');
        String lemma = null;
        List<Object> meanings = new ArrayList<>();
        List<Object> definitions = null;
        for (String line : run(null, "wn", word, "-over").split("\n")) {
            Matcher pos = Pattern.compile("^Overview of (\\w+) (.+)$").matcher(line);
            Matcher sense = SENSE.matcher(line.trim());
            if (pos.find()) {
                lemma = pos.group(2).replace('_', ' ');
                String name = Map.of("adj", "adjective", "adv", "adverb").getOrDefault(pos.group(1), pos.group(1));
                meanings.add(Map.of("partOfSpeech", name, "definitions", definitions = new ArrayList<>()));
            } else if (sense.find() && definitions != null) {
                String gloss = sense.group(2);
                int quote = gloss.indexOf("; \"");
                Matcher example = Pattern.compile("\"([^\"]*)\"").matcher(quote < 0 ? "" : gloss.substring(quote));
                List<String> synonyms = new ArrayList<>();
                for (String w : sense.group(1).split(", ")) {
                    if (!w.replace(' ', '_').equalsIgnoreCase(lemma.replace(' ', '_'))) synonyms.add(w);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("definition", quote < 0 ? gloss : gloss.substring(0, quote));
                if (example.find()) d.put("example", example.group(1));
                d.put("synonyms", synonyms);
                // Antonyms are always empty here, while the dictionary API lists them where it
                // knows any.
                d.put("antonyms", List.of());
                definitions.add(d);
            }
        }
        if (meanings.isEmpty()) throw new Failure(404, "No Definitions Found");
        // WordNet has no pronunciations: one empty entry, as the API gives for a word without audio.
        return List.of(Map.of("word", lemma, "phonetic", "", "phonetics", List.of(Map.of("text", "", "audio", "")),
                "meanings", meanings));
    }

    // ---- grammar (LanguageTool) ----

    private static synchronized Object grammar(Map<String, String> form) throws Exception {
        String text = form.getOrDefault("text", "");
        // The code auto, which LanguageTool's server accepts, names no language here, so the
        // lookup fails and the request answers with an error.
        String code = form.getOrDefault("language", "en-US");
        JLanguageTool tool = TOOLS.get(code);
        if (tool == null) TOOLS.put(code, tool = new JLanguageTool(Languages.getLanguageForShortCode(code)));
        List<Object> matches = new ArrayList<>();
        for (RuleMatch match : tool.check(text)) {
            int from = match.getFromPos(), to = match.getToPos();
            int start = Math.max(0, from - 40), end = Math.min(text.length(), to + 40);
            List<Object> replacements = new ArrayList<>();
            for (String r : match.getSuggestedReplacements()) replacements.add(Map.of("value", r));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("message", match.getMessage().replaceAll("</?suggestion>", "\""));
            m.put("shortMessage", match.getShortMessage());
            m.put("replacements", replacements);
            m.put("offset", from);
            m.put("length", to - from);
            m.put("context", Map.of("text", text.substring(start, end), "offset", from - start, "length", to - from));
            m.put("sentence", match.getSentence().getText().trim());
            m.put("type", Map.of("typeName", match.getType().toString()));
            m.put("rule", Map.of("id", match.getRule().getId(), "description", match.getRule().getDescription(),
                    "issueType", match.getRule().getLocQualityIssueType().toString(),
                    "category", Map.of("id", match.getRule().getCategory().getId().toString(),
                            "name", match.getRule().getCategory().getName())));
            matches.add(m);
        }
        Map<String, Object> language = Map.of("name", tool.getLanguage().getName(),
                "code", tool.getLanguage().getShortCodeWithCountryAndVariant());
        Map<String, Object> withDetected = new LinkedHashMap<>(language);
        // The detected language is just the requested one; LanguageTool's server detects it and
        // adds a confidence.
        withDetected.put("detectedLanguage", language);
        return Map.of("software", Map.of("name", "LanguageTool", "version", JLanguageTool.VERSION, "apiVersion", 1,
                        "premium", false, "status", ""),
                "warnings", Map.of("incompleteResults", false), "language", withDetected, "matches", matches);
    }

    // ---- helpers ----

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) { // the app posts its grammar text unencoded
            return s;
        }
    }

    private static String run(String input, String... command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream os = p.getOutputStream()) {
            if (input != null) os.write(input.getBytes(UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), UTF_8);
        p.waitFor();
        return out;
    }

    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
