/*
 * Generates Android data-binding output from a resource tree. main copies every resource file and
 * rewrites each layout whose root element is <layout>, then writes binding sources for those
 * layouts plus the shared BR and androidx.databinding classes. Each Layout reads its <data>
 * variables and walks its view tree once in the constructor, stripping @{} attributes from the
 * DOM, tagging views and recording Bound entries with consecutive indices. processed, binding and
 * impl then read that state, so the constructor must run first. The static allVars set gathers
 * variable names from every layout, and BR is written only after all layouts are constructed.
 */
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * The part of the Android data-binding compiler this build needs (run with `java DataBindingGen.java`).
 * Usage: DataBindingGen resIn resOut javaOut srcRoot bindingPackage rPackage moduleMapper
 * - copies resIn to resOut; each layout with a {@code <layout>} root is written in processed form
 *   (no {@code <layout>}/{@code <data>}/{@code @{}}, root tagged layout/NAME_0, bound views tagged binding_N);
 * - writes, per such layout, the abstract NameBinding and NameBindingImpl (unless srcRoot already holds the Impl),
 *   the module's BR (_all = 0, then the variable names in alphabetical order),
 *   androidx.databinding.DataBinderMapperImpl (adds moduleMapper) and androidx.databinding.DataBindingComponent.
 * Expressions are Java over the layout's variables (a bare variable, getters, ternaries, String.valueOf...);
 * {@code var.field.get()} on an ObservableField registers the field, so its changes rebind.
 */
public class DataBindingGen {
    /**
     * Namespace URI of android: attributes; id lookups and the tags written back into the layout
     * both use it.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * Set once from the arguments in main and read by every generator, so they must be assigned
     * before binding and impl run.
     */
    static String bindingPkg, rPkg;
    /**
     * Variable names from every layout; the TreeSet drops duplicates and sorts, so a name declared
     * in two layouts gets one BR id, and ids follow alphabetical order, e.g. {count, user} gives
     * count = 1 and user = 2.
     */
    static final TreeSet<String> allVars = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        Path resIn = Paths.get(args[0]), resOut = Paths.get(args[1]), javaOut = Paths.get(args[2]), srcRoot = Paths.get(args[3]);
        bindingPkg = args[4];
        rPkg = args[5];
        String mapper = args[6];
        List<Layout> layouts = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(resIn)) {
            // Sorting the walked paths fixes the processing order, so layouts and the generated
            // files come out in the same order on each run.
            files = s.filter(Files::isRegularFile).sorted().toList();
        }
        for (Path f : files) {
            Path out = resOut.resolve(resIn.relativize(f).toString());
            byte[] bytes = Files.readAllBytes(f);
            // Only XML files whose directory name starts with layout (layout, layout-land and the
            // like) are parsed; everything else is copied byte for byte.
            if (f.getParent().getFileName().toString().startsWith("layout") && f.toString().endsWith(".xml")) {
                // A namespace-aware parser is needed so getAttributeNS and getLocalName see
                // android:id and android:text under the android URI.
                Document doc = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().parse(f.toFile());
                if (doc.getDocumentElement().getTagName().equals("layout")) {
                    String name = f.getFileName().toString().replace(".xml", "");
                    Layout l = new Layout(name, doc);
                    layouts.add(l);
                    // The Layout constructor has already stripped expressions and added tags to
                    // the DOM, so these bytes are the processed layout.
                    bytes = l.processed();
                }
            }
            write(out, bytes);
        }
        Path pkgDir = javaOut.resolve(bindingPkg.replace('.', '/'));
        for (Layout l : layouts) {
            write(pkgDir.resolve(l.cls + ".java"), l.binding().getBytes(StandardCharsets.UTF_8));
            // The check looks in srcRoot, not javaOut, so an Impl already present there suppresses
            // the generated one; the abstract class is still written.
            if (!Files.exists(srcRoot.resolve(bindingPkg.replace('.', '/')).resolve(l.cls + "Impl.java"))) {
                write(pkgDir.resolve(l.cls + "Impl.java"), l.impl().getBytes(StandardCharsets.UTF_8));
            }
        }
        StringBuilder br = new StringBuilder("package " + rPkg + ";\n\n/** Generated: data-binding variable ids. */\npublic class BR {\n"
                + "    public static final int _all = 0;\n");
        int i = 1;
        for (String v : allVars) br.append("    public static final int ").append(v).append(" = ").append(i++).append(";\n");
        write(javaOut.resolve(rPkg.replace('.', '/')).resolve("BR.java"), (br + "}\n").getBytes(StandardCharsets.UTF_8));
        Path adb = javaOut.resolve("androidx/databinding");
        write(adb.resolve("DataBinderMapperImpl.java"), ("package androidx.databinding;\n\n"
                + "/** Generated: the mapper DataBindingUtil creates; it adds the module's own. */\n"
                + "public class DataBinderMapperImpl extends MergedDataBinderMapper {\n"
                + "    DataBinderMapperImpl() {\n        addMapper(new " + mapper + "());\n    }\n}\n").getBytes(StandardCharsets.UTF_8));
        write(adb.resolve("DataBindingComponent.java"), ("package androidx.databinding;\n\n"
                + "/** Generated: no @BindingAdapter instances in this module. */\npublic interface DataBindingComponent {\n}\n")
                .getBytes(StandardCharsets.UTF_8));
        System.out.println("DataBindingGen: " + layouts.size() + " binding layouts, BR " + allVars);
    }

    /**
     * Skips the write when the file already holds exactly these bytes, leaving it and its
     * modification time as they are; otherwise creates the parent directories and overwrites.
     */
    static void write(Path p, byte[] b) throws IOException {
        if (Files.exists(p) && Arrays.equals(Files.readAllBytes(p), b)) return;
        Files.createDirectories(p.getParent());
        Files.write(p, b);
    }

    /**
     * Builds a Java name from a resource name: '_', '-' and '.' are dropped and the next character
     * is uppercased. The first character is uppercased when upper is set, otherwise lowercased at
     * the end, so ("activity_main", true) gives ActivityMain and ("user_name", false) gives
     * userName.
     */
    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_' || c == '-' || c == '.') { up = true; continue; }
            b.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        if (!upper && b.length() > 0) b.setCharAt(0, Character.toLowerCase(b.charAt(0)));
        return b.toString();
    }

    /**
     * Uppercases only the first character, e.g. text gives Text; an empty string makes charAt
     * throw.
     */
    static String cap(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Primitive type names and their wrappers; membership decides Var.primitive, and the wrapper
     * is the cast placed before safeUnbox in setVariable.
     */
    static final Map<String, String> BOXED = Map.of("int", "java.lang.Integer", "boolean", "java.lang.Boolean",
            "long", "java.lang.Long", "float", "java.lang.Float", "double", "java.lang.Double",
            "short", "java.lang.Short", "byte", "java.lang.Byte", "char", "java.lang.Character");

    /**
     * A dotted tag is already qualified; a few short names live in android.view or android.webkit,
     * and any other is taken as android.widget, e.g. TextView gives android.widget.TextView.
     */
    static String viewClass(String tag) {
        if (tag.contains(".")) return tag;
        switch (tag) {
            case "View": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            default: return "android.widget." + tag;
        }
    }

    /**
     * Maps a bound attribute to the view setter called in executeBindings; unlisted attributes
     * become set plus the capitalized name, e.g. text gives setText.
     */
    static String setter(String attr) {
        switch (attr) {
            case "onClick": return "setOnClickListener";
            case "onLongClick": return "setOnLongClickListener";
            case "src": return "setImageDrawable";
            default: return "set" + cap(attr);
        }
    }

    /**
     * A variable declared in <data>; type is the text of the type attribute, used as is in the
     * generated code.
     */
    static class Var {
        String name, type;
        /**
         * Dirty-flag bit of this variable, its position in declaration order: the first variable
         * gets bit 0.
         */
        int bit;
        Var(String n, String t) { name = n; type = t; }
        String field() { return "m" + cap(name); }
        boolean primitive() { return BOXED.containsKey(type); }
    }

    /**
     * A view or <include> that the generated code keeps a reference to.
     */
    static class Bound {
        /**
         * Slot in the bindings array from mapBindings: 0 for the root, then 1, 2, ... in visit
         * order.
         */
        int index;
        String cls, id, field, include;
        /**
         * Set when the view got a binding_N tag; such views are left out of sViewsWithIds and have
         * that tag cleared in the Impl constructor.
         */
        boolean tagged;
        List<String[]> exprs = new ArrayList<>(); // {attribute, expression}
        /**
         * The public id field when there is one, otherwise the private mboundViewN field.
         */
        String ref() { return field != null ? "this." + field : "this.mboundView" + index; }
    }

    /**
     * One <layout> file: its variables and bound views, filled in by the constructor, and its
     * observable registrations, which java adds while impl runs.
     */
    static class Layout {
        final String name, cls;
        final Document doc;
        /**
         * Keyed by variable name in declaration order, which fixes both the bit numbers and the
         * order of generated fields and setters.
         */
        final Map<String, Var> vars = new LinkedHashMap<>();
        final List<Bound> bound = new ArrayList<>();
        /**
         * Bound includes grouped by the index of the view that contains them, the grouping
         * sIncludes.setIncludes takes.
         */
        final Map<Integer, List<Bound>> includes = new LinkedHashMap<>();
        /**
         * An entry's position k is its local field id: updateRegistration(k, ...) and
         * onFieldChange use the same k, and its dirty bit is vars.size() + k.
         */
        final List<String[]> registrations = new ArrayList<>(); // {var, java expression of the observable}
        Element root;
        /**
         * Next index for a non-root bound view; after the walk it equals the number of bound
         * views, root included.
         */
        int next = 1;

        Layout(String name, Document doc) {
            this.name = name;
            this.doc = doc;
            this.cls = camel(name, true) + "Binding";
            Element layout = doc.getDocumentElement();
            // Children of <layout>: <data> contributes variables, and the first other element
            // becomes the view root; later elements are not visited.
            for (Node n = layout.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element e)) continue;
                if (e.getTagName().equals("data")) {
                    for (Node v = e.getFirstChild(); v != null; v = v.getNextSibling()) {
                        if (v instanceof Element ve && ve.getTagName().equals("variable")) {
                            // A repeated name replaces the Var but keeps its first position in the
                            // LinkedHashMap.
                            vars.put(ve.getAttribute("name"), new Var(ve.getAttribute("name"), ve.getAttribute("type")));
                            allVars.add(ve.getAttribute("name"));
                        }
                    }
                } else if (root == null) {
                    root = e;
                }
            }
            int bit = 0;
            // Bits are assigned after every <data> block is read, so they follow the final map
            // order, e.g. user and count get bits 0 and 1.
            for (Var v : vars.values()) v.bit = bit++;
            visit(root, null, true);
        }

        /**
         * Walks the tree depth first, choosing which elements become Bound and numbering them in
         * visit order. It edits the DOM in place, removing expression attributes and adding tags,
         * which processed later serializes.
         */
        void visit(Element e, Bound parent, boolean isRoot) {
            Bound b = null;
            String id = e.getAttributeNS(ANDROID, "id");
            List<String[]> exprs = new ArrayList<>();
            NamedNodeMap attrs = e.getAttributes();
            // Iterating from the end lets removeAttributeNode drop an attribute without shifting
            // those still to be visited; inserting at 0 restores the attribute order in exprs.
            for (int i = attrs.getLength() - 1; i >= 0; i--) {
                Attr at = (Attr) attrs.item(i);
                if (at.getValue().startsWith("@{")) {
                    // The expression is the value without its leading @{ and its last character,
                    // e.g. @{user.name} gives user.name; the local name drops the prefix, so
                    // android:text is stored as text.
                    exprs.add(0, new String[]{at.getLocalName() != null ? at.getLocalName() : at.getName(),
                            at.getValue().substring(2, at.getValue().length() - 1)});
                    e.removeAttributeNode(at);
                }
            }
            boolean include = e.getTagName().equals("include");
            boolean hasIncludeChild = false;
            // Only direct children are checked: an identified <include> makes this element bound,
            // so the include's parent is always bound and its index keys includes.
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element c && c.getTagName().equals("include") && !c.getAttributeNS(ANDROID, "id").isEmpty()) {
                    hasIncludeChild = true;
                }
            }
            // An element is bound when it is the root, has an id, carries expressions or directly
            // contains an identified <include>.
            if (isRoot || !id.isEmpty() || !exprs.isEmpty() || hasIncludeChild) {
                // An <include> that qualifies for binding without an id is rejected here, so every
                // bound include has a public field.
                if (include && id.isEmpty()) throw new IllegalStateException(name + ": an <include> with expressions needs an id");
                b = new Bound();
                // e.g. a root LinearLayout gets 0, a TextView with an expression 1, and a
                // following ImageView with only an id 2.
                b.index = isRoot ? 0 : next++;
                b.exprs = exprs;
                if (!id.isEmpty()) {
                    // Keeps the part after '/', so @+id/user_name gives id user_name and field
                    // userName.
                    b.id = id.substring(id.indexOf('/') + 1);
                    b.field = camel(b.id, false);
                }
                if (include) {
                    String lay = e.getAttribute("layout");
                    // layout="@layout/item_row" gives include item_row and class ItemRowBinding.
                    b.include = lay.substring(lay.indexOf('/') + 1);
                    b.cls = camel(b.include, true) + "Binding";
                    includes.computeIfAbsent(parent.index, k -> new ArrayList<>()).add(b);
                } else {
                    b.cls = viewClass(e.getTagName());
                    if (isRoot) {
                        // The root's tag is layout/ plus the layout name and _0, e.g.
                        // layout/activity_main_0; the Impl constructor clears it with
                        // setTag(null).
                        e.setAttributeNS(ANDROID, "android:tag", "layout/" + name + "_0");
                    } else if (!exprs.isEmpty() || hasIncludeChild) {
                        e.setAttributeNS(ANDROID, "android:tag", "binding_" + b.index);
                        b.tagged = true;
                    }
                }
                bound.add(b);
            }
            // Children of an <include> are never walked, so nothing under it is bound or tagged.
            if (include) return;
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                // Children take this element as parent when it is bound, else the parent passed
                // in.
                if (n instanceof Element c) visit(c, b != null ? b : parent, false);
            }
        }

        /**
         * Serializes the view root as a document of its own, so the <layout> wrapper and <data>
         * are left out.
         */
        byte[] processed() throws Exception {
            Element layout = doc.getDocumentElement();
            NamedNodeMap attrs = layout.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr at = (Attr) attrs.item(i);
                // Namespace declarations live on <layout>; copying them onto the root keeps its
                // prefixes declared once the wrapper is gone.
                if (at.getName().startsWith("xmlns:")) root.setAttributeNS("http://www.w3.org/2000/xmlns/", at.getName(), at.getValue());
            }
            Document out = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder().newDocument();
            // The deep import copies the already edited tree, so removed @{} attributes and added
            // tags show in the output.
            out.appendChild(out.importNode(root, true));
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            t.transform(new DOMSource(out), new StreamResult(bos));
            return bos.toByteArray();
        }

        /**
         * Bound views with an id, sorted by field name; binding and impl both use this order for
         * constructor parameters, so the two match.
         */
        List<Bound> fields() {
            List<Bound> f = new ArrayList<>();
            for (Bound b : bound) if (b.field != null) f.add(b);
            f.sort((x, y) -> x.field.compareTo(y.field));
            return f;
        }

        /**
         * Abstract binding: public final fields for views with ids, protected fields for variables
         * with getters and abstract setters, and static inflate and bind helpers that go through
         * DataBindingUtil with R.layout.NAME.
         */
        String binding() {
            StringBuilder s = new StringBuilder();
            s.append("package ").append(bindingPkg).append(";\n\n")
                    .append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n")
                    .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
                    .append("import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n")
                    .append("import ").append(rPkg).append(".R;\n\n")
                    .append("/** Generated from res/layout/").append(name).append(".xml. */\n")
                    .append("public abstract class ").append(cls).append(" extends ViewDataBinding {\n");
            for (Bound b : fields()) s.append("    @NonNull\n    public final ").append(b.cls).append(' ').append(b.field).append(";\n");
            for (Var v : vars.values()) s.append("    @Nullable\n    protected ").append(v.type).append(' ').append(v.field()).append(";\n");
            s.append("\n    protected ").append(cls).append("(Object _bindingComponent, View _root, int _localFieldCount");
            for (Bound b : fields()) s.append(", ").append(b.cls).append(' ').append(b.field);
            s.append(") {\n        super(_bindingComponent, _root, _localFieldCount);\n");
            for (Bound b : fields()) s.append("        this.").append(b.field).append(" = ").append(b.field).append(";\n");
            s.append("    }\n");
            for (Var v : vars.values()) {
                s.append("\n    public abstract void set").append(cap(v.name)).append("(@Nullable ").append(v.type).append(' ').append(v.name).append(");\n");
                s.append("\n    @Nullable\n    public ").append(v.type).append(" get").append(cap(v.name)).append("() {\n        return ")
                        .append(v.field()).append(";\n    }\n");
            }
            s.append("\n    @NonNull\n    public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {\n")
                    .append("        return DataBindingUtil.inflate(inflater, R.layout.").append(name).append(", root, attachToRoot);\n    }\n")
                    .append("\n    @NonNull\n    public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
                    .append("        return DataBindingUtil.inflate(inflater, R.layout.").append(name).append(", null, false);\n    }\n")
                    .append("\n    public static ").append(cls).append(" bind(@NonNull View view) {\n")
                    .append("        return (").append(cls).append(") bind(DataBindingUtil.getDefaultComponent(), view, R.layout.").append(name).append(");\n    }\n}\n");
            return s.toString();
        }

        /** Java for a data-binding expression: variables become their fields, `text` becomes "text". */
        String java(String expr, long[] mask, List<Var> refs) {
            // First pass finds chains ending in .get(), such as user.name.get(); when the head is
            // a layout variable, the chain without .get() becomes a registration, e.g. {user,
            // mUser.name}.
            Matcher obs = Pattern.compile("\\b([A-Za-z_]\\w*)((?:\\.[A-Za-z_]\\w*)+)\\.get\\(\\)").matcher(expr);
            while (obs.find()) {
                Var v = vars.get(obs.group(1));
                if (v == null) continue;
                String[] r = {v.name, v.field() + obs.group(2)};
                int k = -1;
                // Registrations are compared by content, so the same chain in two expressions
                // shares one index.
                for (int i = 0; i < registrations.size(); i++) if (Arrays.equals(registrations.get(i), r)) k = i;
                if (k < 0) { registrations.add(r); k = registrations.size() - 1; }
                // Registration bits sit above the variable bits: with 2 variables, registration 0
                // is bit 2, mask 0x4.
                mask[0] |= 1L << (vars.size() + k);
            }
            StringBuilder out = new StringBuilder();
            int i = 0;
            while (i < expr.length()) {
                char c = expr.charAt(i);
                // A literal runs to the next identical quote character. Single-quoted text of one
                // character becomes a Java char, anything else a Java string, e.g. `yes` gives
                // "yes" and 'a' stays 'a'.
                if (c == '`' || c == '"' || c == '\'') {
                    int j = expr.indexOf(c, i + 1);
                    String lit = expr.substring(i + 1, j);
                    out.append(c == '\'' && lit.length() == 1 ? "'" + lit + "'" : "\"" + lit + "\"");
                    i = j + 1;
                } else if (Character.isJavaIdentifierStart(c)) {
                    int j = i;
                    while (j < expr.length() && Character.isJavaIdentifierPart(expr.charAt(j))) j++;
                    String id = expr.substring(i, j);
                    Var v = vars.get(id);
                    // An identifier right after '.' is a member, so in user.name only user is
                    // replaced.
                    boolean member = out.length() > 0 && out.charAt(out.length() - 1) == '.';
                    // A variable becomes its field, sets its bit and is added to refs once; e.g.
                    // user.name.get() with user at bit 0 and registration 0 at bit 2 yields
                    // mUser.name.get(), mask 0x5, refs [user].
                    if (v != null && !member) {
                        out.append(v.field());
                        mask[0] |= 1L << v.bit;
                        if (!refs.contains(v)) refs.add(v);
                    } else {
                        out.append(id);
                    }
                    i = j;
                } else {
                    out.append(c);
                    i++;
                }
            }
            return out.toString();
        }

        /**
         * Concrete binding: executeBindings tests a snapshot of mDirtyFlags against each
         * statement's mask, while setters and onFieldChange set single bits and invalidateAll sets
         * them all.
         */
        String impl() {
            String impl = cls + "Impl";
            // Number of bound views, the size of the bindings array for mapBindings and
            // IncludedLayouts.
            int count = next;
            StringBuilder exec = new StringBuilder();
            // Each entry holds the Bound, the {attribute, expression} pair, the Java, the mask and
            // the referenced variables; masks are combined with allBit only after every expression
            // is translated, since allBit grows with registrations.
            List<Object[]> done = new ArrayList<>(); // translated first: they add the registrations
            for (Bound b : bound) {
                for (String[] ex : b.exprs) {
                    long[] mask = {0};
                    List<Var> refs = new ArrayList<>();
                    done.add(new Object[]{b, ex, java(ex[1].trim(), mask, refs), mask, refs});
                }
            }
            List<String> ops = new ArrayList<>();
            for (Object[] d : done) {
                Bound b = (Bound) d[0];
                String[] ex = (String[]) d[1];
                String j = (String) d[2];
                long[] mask = (long[]) d[3];
                @SuppressWarnings("unchecked") List<Var> refs = (List<Var>) d[4];
                // On an <include> the attribute names a variable of the included binding, so its
                // setter is set plus the capitalized name; on a view, setter maps it.
                String call = b.include != null ? "set" + cap(ex[0]) : setter(ex[0]);
                StringBuilder guard = new StringBuilder();
                // An expression that is exactly one variable is passed as is, null included; any
                // other runs only when each referenced non-primitive variable is non-null, e.g.
                // mUser.name.get() gets if (mUser != null).
                if (!(refs.size() == 1 && j.equals(refs.get(0).field()))) {
                    for (Var v : refs) if (!v.primitive()) guard.append(guard.length() == 0 ? "" : " && ").append(v.field()).append(" != null");
                }
                String stmt = b.ref() + "." + call + "(" + j + ");";
                if (guard.length() > 0) stmt = "if (" + guard + ") " + stmt;
                // The statement runs when any bit of its mask or allBit is dirty; with 2 variables
                // and 1 registration allBit is 0x8, so mask 0x5 becomes 0xd.
                ops.add("        if ((dirtyFlags & 0x" + Long.toHexString(mask[0] | allBit()) + "L) != 0) {\n            " + stmt + "\n        }\n");
            }
            // Registration updates come before the view statements in executeBindings; each
            // re-registers its observable when its variable's bit or allBit is dirty, passing null
            // when the variable is null.
            for (int k = 0; k < registrations.size(); k++) {
                Var v = vars.get(registrations.get(k)[0]);
                exec.append("        if ((dirtyFlags & 0x").append(Long.toHexString((1L << v.bit) | allBit())).append("L) != 0) {\n")
                        .append("            updateRegistration(").append(k).append(", ").append(v.field()).append(" != null ? ")
                        .append(registrations.get(k)[1]).append(" : null);\n        }\n");
            }
            ops.forEach(exec::append);
            StringBuilder s = new StringBuilder();
            s.append("package ").append(bindingPkg).append(";\n\n")
                    .append("import android.util.SparseIntArray;\nimport android.view.View;\n")
                    .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
                    .append("import androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n")
                    .append("import ").append(rPkg).append(".BR;\nimport ").append(rPkg).append(".R;\n\n")
                    .append("/** Generated from res/layout/").append(name).append(".xml. */\n")
                    .append("public class ").append(impl).append(" extends ").append(cls).append(" {\n\n")
                    .append("    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n")
                    .append("    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n    static {\n");
            // sIncludes stays null without bound includes; otherwise each setIncludes call lists,
            // for one containing view index, the included layout names, their indices and their
            // layout ids.
            if (includes.isEmpty()) {
                s.append("        sIncludes = null;\n");
            } else {
                s.append("        sIncludes = new ViewDataBinding.IncludedLayouts(").append(count).append(");\n");
                for (Map.Entry<Integer, List<Bound>> e : includes.entrySet()) {
                    List<String> ls = new ArrayList<>(), is = new ArrayList<>(), ids = new ArrayList<>();
                    for (Bound b : e.getValue()) {
                        ls.add("\"" + b.include + "\"");
                        is.add(String.valueOf(b.index));
                        ids.add("R.layout." + b.include);
                    }
                    s.append("        sIncludes.setIncludes(").append(e.getKey()).append(", new String[] {").append(String.join(", ", ls))
                            .append("}, new int[] {").append(String.join(", ", is)).append("}, new int[] {").append(String.join(", ", ids)).append("});\n");
                }
            }
            s.append("        sViewsWithIds = new SparseIntArray();\n");
            for (Bound b : bound) {
                // Only id-only views are looked up by id; the root, tagged views and includes are
                // left out of sViewsWithIds.
                if (b.id != null && !b.tagged && b.index != 0 && b.include == null) {
                    s.append("        sViewsWithIds.put(R.id.").append(b.id).append(", ").append(b.index).append(");\n");
                }
            }
            s.append("    }\n\n");
            // Bound views without an id get a private mboundViewN field in place of a public one.
            for (Bound b : bound) {
                if (b.field == null) s.append("    @NonNull\n    private final ").append(b.cls).append(" mboundView").append(b.index).append(";\n");
            }
            // The public constructor passes count, sIncludes and sViewsWithIds to mapBindings,
            // whose result array is indexed by Bound.index.
            s.append("    private long mDirtyFlags = 0xffffffffffffffffL;\n\n")
                    .append("    public ").append(impl).append("(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n")
                    .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(count).append(", sIncludes, sViewsWithIds));\n    }\n\n")
                    .append("    private ").append(impl).append("(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n")
                    .append("        super(bindingComponent, root, ").append(registrations.size());
            // View arguments follow fields() order, the parameter order of the abstract
            // constructor.
            for (Bound b : fields()) s.append("\n                , (").append(b.cls).append(") bindings[").append(b.index).append("]");
            s.append(");\n");
            // Each include is attached with setContainedBinding; the root and tagged views have
            // the tags written into the XML cleared.
            for (Bound b : bound) {
                if (b.field == null) s.append("        this.mboundView").append(b.index).append(" = (").append(b.cls).append(") bindings[").append(b.index).append("];\n");
                if (b.include != null) {
                    s.append("        setContainedBinding(").append(b.ref()).append(");\n");
                } else if (b.tagged || b.index == 0) {
                    s.append("        ").append(b.ref()).append(".setTag(null);\n");
                }
            }
            // invalidateAll sets every bit up to allBit, (allBit << 1) - 1, e.g. 0xf for allBit
            // 0x8.
            s.append("        setRootTag(root);\n        invalidateAll();\n    }\n\n")
                    .append("    @Override\n    public void invalidateAll() {\n        synchronized (this) {\n            mDirtyFlags = 0x")
                    .append(Long.toHexString((allBit() << 1) - 1)).append("L;\n        }\n");
            // Included bindings are invalidated with this one, and hasPendingBindings also reports
            // them.
            for (Bound b : bound) if (b.include != null) s.append("        ").append(b.ref()).append(".invalidateAll();\n");
            s.append("        requestRebind();\n    }\n\n")
                    .append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized (this) {\n")
                    .append("            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n");
            for (Bound b : bound) if (b.include != null) s.append("        if (").append(b.ref()).append(".hasPendingBindings()) {\n            return true;\n        }\n");
            s.append("        return false;\n    }\n\n")
                    .append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable) {\n");
            // Each test compares a BR id; since BR numbers names across all layouts, a variable
            // has the same id in every layout declaring it. Primitives are cast to their wrapper
            // and unboxed with safeUnbox; an unknown id returns false.
            for (Var v : vars.values()) {
                s.append("        if (BR.").append(v.name).append(" == variableId) {\n            set").append(cap(v.name)).append('(')
                        .append(v.primitive() ? "safeUnbox((" + BOXED.get(v.type) + ") variable)" : "(" + v.type + ") variable")
                        .append(");\n            return true;\n        }\n");
            }
            s.append("        return false;\n    }\n");
            // Each setter stores the value, sets its variable's bit under the lock, notifies
            // observers of its BR id and requests a rebind.
            for (Var v : vars.values()) {
                s.append("\n    @Override\n    public void set").append(cap(v.name)).append("(@Nullable ").append(v.type).append(' ').append(v.name)
                        .append(") {\n        this.").append(v.field()).append(" = ").append(v.name).append(";\n        synchronized (this) {\n")
                        .append("            mDirtyFlags |= 0x").append(Long.toHexString(1L << v.bit)).append("L;\n        }\n")
                        .append("        notifyPropertyChanged(BR.").append(v.name).append(");\n        super.requestRebind();\n    }\n");
            }
            s.append("\n    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n");
            // A change reported for registration k sets bit vars.size() + k, the bit every
            // expression using that observable tests.
            for (int k = 0; k < registrations.size(); k++) {
                s.append("        if (localFieldId == ").append(k).append(") {\n            synchronized (this) {\n                mDirtyFlags |= 0x")
                        .append(Long.toHexString(1L << (vars.size() + k))).append("L;\n            }\n            return true;\n        }\n");
            }
            // Flags are read and cleared together under the lock, so a change made while bindings
            // run leaves bits for the next pass.
            s.append("        return false;\n    }\n\n")
                    .append("    @Override\n    protected void executeBindings() {\n        long dirtyFlags;\n        synchronized (this) {\n")
                    .append("            dirtyFlags = mDirtyFlags;\n            mDirtyFlags = 0;\n        }\n").append(exec);
            // Included bindings execute after this layout's own statements.
            for (Bound b : bound) if (b.include != null) s.append("        executeBindingsOn(").append(b.ref()).append(");\n");
            s.append("    }\n}\n");
            return s.toString();
        }

        /**
         * The bit just above every variable and registration bit, e.g. 1L << 3 for 2 variables and
         * 1 registration; only invalidateAll and the all-ones initial value set it, and every
         * generated check includes it.
         */
        long allBit() {
            return 1L << (vars.size() + registrations.size());
        }
    }
}
