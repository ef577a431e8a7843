// Stand-in for Program AB (AIML chat bot library): the bot; loads <path>/bots/<name>/aiml/*.aiml.
package org.alicebot.ab;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Bot {

    private static final int MAX_SRAI_DEPTH = 16;
    private static final Random RANDOM = new Random();

    private final List<Category> categories = new ArrayList<>();

    /** Loads every *.aiml file under path/bots/name/aiml; action is not used. */
    public Bot(String name, String path, String action) {
        File[] files = new File(path, "bots/" + name + "/aiml").listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(".aiml")) load(file);
            }
        }
        Collections.sort(categories);
    }

    /** The answer of the best matching category to one sentence, or "" when none matches. */
    String reply(String sentence, int depth) {
        String[] input = words(sentence, "");
        if (input.length == 0 || depth > MAX_SRAI_DEPTH) return "";
        for (Category category : categories) {
            List<String> stars = new ArrayList<>();
            if (match(category.pattern, 0, input, 0, stars)) {
                return eval(category.template, stars, depth).replaceAll("\\s+", " ").trim();
            }
        }
        return "";
    }

    private void load(File file) {
        try {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(file).getElementsByTagName("category");
            // Categories nested in a topic element are taken like any other, and any that element
            // is ignored, so a match depends on the input alone, unlike Program AB.
            for (int i = 0; i < list.getLength(); i++) {
                Element category = (Element) list.item(i);
                Node pattern = category.getElementsByTagName("pattern").item(0);
                Node template = category.getElementsByTagName("template").item(0);
                if (pattern != null && template != null) {
                    // Only * and _ are kept as wildcards here; #, ^ and $ are stripped like
                    // punctuation, while Program AB treats # and ^ as zero-or-more wildcards and $
                    // as a priority mark.
                    String[] words = words(pattern.getTextContent().toUpperCase(Locale.ROOT), "*_");
                    categories.add(new Category(words, template));
                }
            }
        } catch (Exception e) {
            // A file that cannot be read or parsed adds no categories.
        }
    }

    /** The words of text without punctuation; apostrophes are dropped ("what's" -> "whats"). */
    private static String[] words(String text, String keep) {
        String clean = text.replace("'", "")
                .replaceAll("[^\\p{L}\\p{N}" + keep + "]+", " ").trim();
        return clean.isEmpty() ? new String[0] : clean.split(" ");
    }

    /** Matches pattern[i..] against input[j..], ignoring case; a wildcard takes one or more words. */
    private static boolean match(String[] pattern, int i, String[] input, int j, List<String> stars) {
        if (i == pattern.length) return j == input.length;
        if (j == input.length) return false;
        if (!isWildcard(pattern[i])) {
            return pattern[i].equalsIgnoreCase(input[j]) && match(pattern, i + 1, input, j + 1, stars);
        }
        StringBuilder star = new StringBuilder(input[j]);
        for (int end = j + 1; end <= input.length; end++) {
            if (end > j + 1) star.append(' ').append(input[end - 1]);
            stars.add(star.toString());
            if (match(pattern, i + 1, input, end, stars)) return true;
            stars.remove(stars.size() - 1);
        }
        return false;
    }

    private String eval(Node node, List<String> stars, int depth) {
        StringBuilder out = new StringBuilder();
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                out.append(n.getNodeValue());
            } else if (n.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            } else if (n.getNodeName().equals("star")) {
                String index = ((Element) n).getAttribute("index");
                int k = index.matches("\\d+") ? Integer.parseInt(index) : 1;
                if (k >= 1 && k <= stars.size()) out.append(stars.get(k - 1));
            } else if (n.getNodeName().equals("srai")) {
                out.append(reply(eval(n, stars, depth), depth + 1));
            } else if (n.getNodeName().equals("random")) {
                List<Node> items = new ArrayList<>();
                for (Node li = n.getFirstChild(); li != null; li = li.getNextSibling()) {
                    if (li.getNodeName().equals("li")) items.add(li);
                }
                if (!items.isEmpty()) out.append(eval(items.get(RANDOM.nextInt(items.size())), stars, depth));
            } else {
                // Any other tag just outputs its evaluated content, so think text is shown and
                // get, set or condition keep no predicates, unlike Program AB.
                out.append(eval(n, stars, depth));
            }
        }
        return out.toString();
    }

    private static boolean isWildcard(String word) {
        return word.equals("*") || word.equals("_");
    }

    /** Word by word: "_" first, then exact words, then "*". */
    private static int rank(String word) {
        return word.equals("_") ? 0 : word.equals("*") ? 2 : 1;
    }

    private static final class Category implements Comparable<Category> {
        final String[] pattern;
        final Node template;

        Category(String[] pattern, Node template) {
            this.pattern = pattern;
            this.template = template;
        }

        @Override
        public int compareTo(Category other) {
            for (int i = 0; i < Math.min(pattern.length, other.pattern.length); i++) {
                int order = rank(pattern[i]) - rank(other.pattern[i]);
                if (order == 0) order = pattern[i].compareTo(other.pattern[i]);
                if (order != 0) return order;
            }
            return pattern.length - other.pattern.length;
        }
    }
}
