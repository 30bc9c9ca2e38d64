// Stand-in for the app's shop backend (which can't be had here): the in-memory state and every endpoint.
package backend;

import com.google.gson.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Shop {
    /** One request; route is the REST path after "/rest/" and the store code, or "@" + path for host-root paths. */
    static final class Req {
        String method, route, wcode, body = "", host = "127.0.0.1", auth;
        Map<String, String> query = new LinkedHashMap<>(), headers = new HashMap<>();
        String seg(int n) { return route.split("/")[n]; }
    }
    static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final transient JsonObject body;
        ApiError(int status, JsonObject body) { super(body.toString()); this.status = status; this.body = body; }
    }

    // Seed shapes (field names = keys in seed.json) plus runtime state.
    static final class Store { int id, website_id, prep_minutes = 15, slot_minutes = 15; String code; JsonObject info; double flat_rate, extra_fee_amount;
        JsonArray payment_methods; String f(String k) { return info.has(k) ? info.get(k).getAsString() : ""; } }
    static final class Val { int option_type_id; String title, price_type = "fixed"; double price; }
    static final class Opt { int option_id, is_require, max_free, max_selection; String title, type; List<String> default_values = new ArrayList<>();
        List<Val> values = new ArrayList<>(); Val val(int v) { return values.stream().filter(x -> x.option_type_id == v).findFirst().orElse(null); } }
    static final class Product { int id; String sku, name, description = "", image = "", bleep_product_code = "", type_of_product = ""; double price;
        List<String> category_ids = new ArrayList<>(); Set<Integer> store_ids; Integer qty; List<Opt> options = new ArrayList<>();
        Opt opt(int o) { return options.stream().filter(x -> x.option_id == o).findFirst().orElse(null); }
        boolean in(Store st) { return store_ids == null || store_ids.contains(st.id); } }
    static final class Customer { int id, website_id, store_id; String email, password, firstname, lastname, customer_mobile = "", created,
        secret = "", pending = "", qr = ""; boolean confirmed = true, is_subscribed; Map<String, String> attrs = new LinkedHashMap<>(); }
    static final class Coupon { String code, type; double amount, min_subtotal; boolean active = true; }
    static final class Seed { String timezone = "Europe/London", default_store_code = ""; List<Store> stores; List<JsonObject> categories, notifications;
        List<Product> products; List<Coupon> coupons; List<Customer> customers; JsonObject postcodes = new JsonObject(); }
    static final class Line { int id, qty; Product p; LinkedHashMap<Integer, List<Integer>> opts; double unit; }
    static final class Cart { int id, cid, storeId; boolean active = true, fee = true; List<Line> lines = new ArrayList<>();
        String coupon = "", method = "", street = "", postcode = "", table = "", arrival = "", instructions = ""; }
    static final class Order { int id, cid; JsonObject json; List<Line> lines; }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"), DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    static final String[] TIMES = {"dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy h:mm a", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    static final Pattern FILTER = Pattern.compile("searchCriteria\\[(?:filter_groups|filterGroups)]\\[(\\d+)]\\[filters]\\[(\\d+)]\\[(field|value|condition_type)]");
    static final Map<String, String> FLAG = Map.of("flatrate", "allow_delivery", "collection", "allow_collection", "dinein", "allow_dine_in"),
            PICKUP = Map.of("flatrate", "delivery", "collection", "collection", "dinein", "dinein"),
            SHIP_DESC = Map.of("flatrate", "Delivery - Flat Rate", "collection", "Collection - Collect in store", "dinein", "Dine in - Table service");

    final String consumerKey;
    final ZoneId zone;
    final SecureRandom rnd = new SecureRandom();
    final List<Store> stores;
    final Store defStore;
    final List<JsonObject> categories, messages = new ArrayList<>();
    final JsonObject postcodes;
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new HashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<String, int[]> tokens = new HashMap<>();          // token -> {customer id, 1 while a 2FA code is still due}
    final Map<Integer, Cart> carts = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Map<Integer, Integer>> wishlists = new HashMap<>();  // customer -> (wishlist item id -> product id)
    final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    int nextCustomer = 1, nextCart = 1, nextLine = 1, nextOrder = 1, nextWish = 1;

    Shop(String seedJson, String consumerKey) {
        Seed sd = GSON.fromJson(seedJson, Seed.class);
        this.consumerKey = consumerKey;
        zone = ZoneId.of(System.getProperty("wlm.zone", sd.timezone));
        stores = sd.stores;
        for (Store st : stores) { st.id = Integer.parseInt(st.f("store_id")); st.code = st.f("store_code"); }
        defStore = stores.stream().filter(x -> x.code.equals(sd.default_store_code)).findFirst().orElse(stores.get(0));
        categories = sd.categories;
        postcodes = sd.postcodes;
        sd.products.forEach(p -> products.put(p.id, p));
        sd.coupons.forEach(c -> coupons.put(c.code.toUpperCase(Locale.ROOT), c));
        for (Customer c : sd.customers) {
            c.password = hash(c.password); c.created = now().format(YMD);
            customers.put(c.id, c); nextCustomer = Math.max(nextCustomer, c.id + 1);
        }
        for (JsonObject o : sd.notifications) notifications.computeIfAbsent(o.remove("customer_id").getAsInt(), k -> new ArrayList<>()).add(o);
    }

    synchronized Reply handle(Req r) {
        if (r.route.startsWith("@")) return root(r, r.route.substring(1));
        switch (r.method + " " + r.route.replaceAll("^(V1/(customers|update-stock|reorder|notification/mine|wishlist/remove|carts/mine/(items|coupons))|V2/orders)/(?!me$|password$|confirm$)[^/]+$", "$1/*")) {
            case "POST V1/integration/customer/token": return login(r);
            case "POST V1/customers": return register(r);
            case "PUT V1/customers/password": return resetPassword(r);
            case "GET V1/customers/me": return json(customerJson(me(r, true)));
            case "PUT V1/customers/me": return updateMe(r);
            case "POST V1/customers/confirm": return resendConfirm(r);
            case "DELETE V1/customers/*": return deleteCustomer(r);
            case "DELETE V1/sign-out": me(r, true); tokens.remove(bearer(r)); return json(obj("error", 0, "message", "Signed out"));
            case "POST V1/integration/enable2fa": return enable2fa(r);
            case "POST V1/integration/verify2fa": return verify2fa(r);
            case "GET V1/bleep-systemconfig/storelistbywebid": return storeList(r);
            case "GET V1/categories/list": return categoryList(r);
            case "GET V1/products": return productList(r);
            case "GET V1/update-stock/*": return stock(r);
            case "POST V1/carts/mine": return raw(200, String.valueOf(cart(r).id));
            case "GET V1/carts/mine": return json(cartJson(cart(r)));
            case "POST V1/carts/mine/totals-information": return totalsInfo(r);
            case "POST V1/carts/mine/items": return addItem(r);
            case "PUT V1/carts/mine/items/*": return updateItem(r);
            case "DELETE V1/carts/mine/items/*": cart(r).lines.removeIf(x -> String.valueOf(x.id).equals(r.seg(4))); return raw(200, "true");
            case "PUT V1/carts/mine/coupons/*": return applyCoupon(r);
            case "DELETE V1/carts/mine/coupons": cart(r).coupon = ""; return raw(200, "true");
            case "GET V1/bleep-systemconfig/collectiontime": me(r, false); return json(slots(store(r)));
            case "POST V1/carts/mine/shipping-information": return shippingInfo(r);
            case "POST V1/carts/mine/payments": admin(r); return json(store(r).payment_methods);
            case "POST V1/verifyordertime": return verifyTime(r);
            case "PUT V1/carts/mine/order": return placeOrder(r);
            case "GET V2/orders/*": return json(myOrder(r).json);
            case "GET V2/orders": return orderList(r);
            case "GET V1/reorder/*": return reorder(r);
            case "POST V1/wishlist/add": return wishAdd(r);
            case "GET V1/wishlist": return json(wishJson(me(r, false)));
            case "DELETE V1/wishlist/remove/*": return wishRemove(r);
            case "GET V1/notification/mine/*": return notificationList(r);
            case "POST V1/contactus": return contact(r);
            default: throw err(404, "Request does not match any route.");
        }
    }

    // ---- auth and lookups
    static String bearer(Req r) {
        String a = r.auth == null ? "" : r.auth.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : "";
    }

    /** The caller's customer; 401 for a missing/unknown token, or for a token still waiting for its 2FA code unless pendingOk. */
    Customer me(Req r, boolean pendingOk) {
        int[] t = tokens.get(bearer(r));
        if (t == null || (t[1] == 1 && !pendingOk) || !customers.containsKey(t[0])) throw err(401, "The consumer isn't authorized to access %1.", "self");
        return customers.get(t[0]);
    }

    /** Admin (OAuth) calls: an OAuth header naming the configured consumer key; the signature is not checked. */
    void admin(Req r) {
        String a = r.auth == null ? "" : r.auth.trim();
        Matcher m = Pattern.compile("oauth_consumer_key=\"([^\"]*)\"").matcher(a);
        if (!a.startsWith("OAuth ") || !m.find() || !java.net.URLDecoder.decode(m.group(1), StandardCharsets.UTF_8).equals(consumerKey))
            throw err(403, "The consumer isn't authorized to access %1.", "admin resources");
    }

    Store store(Req r) { return stores.stream().filter(x -> x.code.equalsIgnoreCase(r.wcode)).findFirst().orElse(defStore); }
    Store storeById(String id) { return stores.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElse(null); }
    Cart cart(Req r) { return cartOf(me(r, false), store(r)); }

    /** The customer's active cart in a store, created when there is none. */
    Cart cartOf(Customer c, Store st) {
        for (Cart k : carts.values()) if (k.active && k.cid == c.id && k.storeId == st.id) return k;
        Cart k = new Cart(); k.id = nextCart++; k.cid = c.id; k.storeId = st.id; carts.put(k.id, k);
        return k;
    }

    Product productBySku(String sku, Store st) {
        for (Product p : products.values()) if (p.sku.equalsIgnoreCase(sku) && p.in(st)) return p;
        throw err(404, "The product that was requested doesn't exist. Verify the product and try again.");
    }

    Customer byEmail(String email) { return customers.values().stream().filter(c -> c.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null); }

    // ---- customers
    Reply login(Req r) {
        JsonObject b = body(r);
        Customer c = byEmail(s(b, "username", ""));
        if (c == null || !c.password.equals(hash(s(b, "password", "").trim())))
            throw err(400, "The account sign-in was incorrect or your account is disabled temporarily. Please wait and try again later.");
        if (!c.confirmed) throw err(400, "This account isn't confirmed. Verify and try again.");
        String t = token();
        // Tokens here last until sign-out or until the customer is deleted, while real customer
        // tokens also expire after a configured lifetime.
        tokens.put(t, new int[]{c.id, c.secret.isEmpty() ? 0 : 1});
        return json(new JsonPrimitive(t));
    }

    Reply register(Req r) {
        JsonObject b = body(r), cu = b.has("customer") ? b.getAsJsonObject("customer") : new JsonObject();
        String email = s(cu, "email", "").trim(), pw = s(b, "password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(400, "\"%1\" is not a valid email address.", email);
        if (s(cu, "firstname", "").isBlank() || s(cu, "lastname", "").isBlank()) throw err(400, "\"%1\" is required. Enter and try again.", "firstname, lastname");
        if (byEmail(email) != null) throw err(400, "A customer with the same email address already exists in an associated website.");
        if (pw.length() < 8) throw err(400, "The password needs at least %1 characters.", "8");
        Store st = store(r);
        Customer c = new Customer(); c.id = nextCustomer++; c.email = email; c.password = hash(pw); c.created = now().format(YMD);
        c.website_id = i(cu, "websiteId", i(cu, "website_id", st.website_id)); c.store_id = st.id; c.confirmed = !st.f("create_account_confirm").equals("1");
        mergeCustomer(c, cu);
        customers.put(c.id, c);
        return json(customerJson(c));
    }

    /** Merges a customer update: only the given fields, custom attributes by code. */
    static void mergeCustomer(Customer c, JsonObject cu) {
        c.firstname = s(cu, "firstname", c.firstname); c.lastname = s(cu, "lastname", c.lastname); c.store_id = i(cu, "store_id", c.store_id);
        JsonObject ext = either(cu, "extension_attributes", "extensionAttributes");
        if (ext != null && ext.has("is_subscribed")) c.is_subscribed = ext.get("is_subscribed").getAsBoolean();
        if (cu.has("custom_attributes")) for (JsonElement e : cu.getAsJsonArray("custom_attributes")) {
            String code = s(e.getAsJsonObject(), "attribute_code", ""), v = s(e.getAsJsonObject(), "value", null);
            if (v == null || code.isEmpty() || Set.of("is_two_factor_enable", "secret_key", "qr_code_url").contains(code)) continue;
            if (code.equals("customer_mobile")) c.customer_mobile = v; else c.attrs.put(code, v);
        }
    }

    JsonObject customerJson(Customer c) {
        Map<String, String> at = new LinkedHashMap<>();
        at.put("customer_mobile", c.customer_mobile);
        at.put("is_two_factor_enable", c.secret.isEmpty() ? "0" : "1");
        at.put("secret_key", c.secret);
        at.put("qr_code_url", c.secret.isEmpty() ? "" : c.qr);
        at.putAll(c.attrs);
        JsonArray ca = new JsonArray();
        at.forEach((k, v) -> ca.add(obj("attribute_code", k, "value", v)));
        return obj("id", c.id, "created_at", c.created, "email", c.email, "firstname", c.firstname, "lastname", c.lastname, "store_id", c.store_id,
                "website_id", c.website_id, "extension_attributes", obj("is_subscribed", c.is_subscribed), "custom_attributes", ca);
    }

    Reply updateMe(Req r) {
        Customer c = me(r, false);
        JsonObject cu = either(body(r), "customer", "customer");
        mergeCustomer(c, cu == null ? new JsonObject() : cu);
        return json(customerJson(c));
    }

    Customer known(Req r) {
        JsonObject b = body(r);
        Customer c = byEmail(s(b, "email", ""));
        if (c == null) throw err(404, "No such entity with email = %1, websiteId = %2", s(b, "email", ""), s(b, "websiteId", ""));
        return c;
    }

    /**
     * Only checks that the email belongs to a customer and then answers true. No reset message is
     * sent, whereas the real call emails the customer a password-reset link.
     */
    Reply resetPassword(Req r) { known(r); return raw(200, "true"); }

    /**
     * No message is sent here, whereas the real call emails a new confirmation link to an
     * unconfirmed customer.
     */
    Reply resendConfirm(Req r) {
        admin(r);
        if (known(r).confirmed) throw err(400, "Confirmation isn't needed.");
        return raw(200, "true");
    }

    Reply deleteCustomer(Req r) {
        admin(r);
        Customer c = customers.remove(intOr(r.seg(2)));
        if (c == null) throw err(404, "No such entity with %1 = %2", "customerId", r.seg(2));
        tokens.values().removeIf(t -> t[0] == c.id);
        carts.values().removeIf(k -> k.cid == c.id);
        wishlists.remove(c.id); notifications.remove(c.id);
        return raw(200, "true");
    }

    // ---- two-factor: RFC 6238 TOTP, HMAC-SHA1, 30 s steps, 6 digits, one step of drift either way
    Reply enable2fa(Req r) {
        Customer c = me(r, false);
        if (!s(body(r), "enable", "false").equals("true")) { c.secret = ""; c.pending = ""; c.qr = ""; return json(obj("enabled", false)); }
        c.pending = rnd.ints(32, 0, 32).mapToObj(n -> String.valueOf(B32.charAt(n))).collect(Collectors.joining());
        c.qr = "http://" + r.host + "/media/2fa/" + c.id + ".png";
        return json(obj("qr_code", c.qr, "secret", c.pending));
    }

    Reply verify2fa(Req r) {
        Customer c = me(r, true);
        String code = s(body(r), "password", "").trim(), secret = c.pending.isEmpty() ? c.secret : c.pending;
        long step = System.currentTimeMillis() / 30000;
        boolean ok = false;
        for (long k = step - 1; k <= step + 1 && !secret.isEmpty(); k++) ok |= totp(secret, k).equals(code);
        if (!ok) throw new ApiError(400, obj("message", "Invalid passcode", "error", 1));
        c.secret = secret; c.pending = "";
        tokens.get(bearer(r))[1] = 0;
        return raw(200, "true");
    }

    static String totp(String secret, long counter) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(unbase32(secret), "HmacSHA1"));
            byte[] h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(counter).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1_000_000);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    static byte[] unbase32(String s) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(); int buf = 0, bits = 0;
        for (char ch : s.toUpperCase(Locale.ROOT).replace("=", "").toCharArray()) {
            buf = (buf << 5) | B32.indexOf(ch); bits += 5;
            if (bits >= 8) { out.write((buf >> (bits - 8)) & 0xff); bits -= 8; }
        }
        return out.toByteArray();
    }

    // ---- catalogue
    Reply storeList(Req r) {
        admin(r);
        String w = r.query.getOrDefault("fields", "");
        JsonArray a = new JsonArray();
        for (Store st : stores) if (w.isEmpty() || String.valueOf(st.website_id).equals(w)) a.add(st.info.deepCopy());
        return json(a);
    }

    /** searchCriteria filters as {field, value, condition}; all of them must hold (the client means AND). */
    static Collection<String[]> filters(Req r) {
        Map<String, String[]> f = new TreeMap<>();
        r.query.forEach((k, v) -> {
            Matcher m = FILTER.matcher(k);
            if (m.matches()) f.computeIfAbsent(m.group(1) + "/" + m.group(2), x -> new String[]{"", "", "eq"})["fvc".indexOf(m.group(3).charAt(0))] = v;
        });
        return f.values();
    }

    /**
     * Every filter must hold here, unlike the real search criteria, where filters inside one
     * filter group are ORed and only the groups are ANDed. Also, only the in and neq condition
     * types are told apart, so any other type, such as like or gt, is read as an exact match.
     */
    static boolean matchesAll(Req r, java.util.function.Function<String, Collection<String>> field) {
        for (String[] f : filters(r)) {
            boolean any = field.apply(f[0]).stream().anyMatch(h -> f[2].equals("in") ? Arrays.asList(f[1].split(",")).contains(h) : h.equals(f[1]));
            if (any == f[2].equals("neq")) return false;
        }
        return true;
    }

    Reply categoryList(Req r) {
        admin(r);
        JsonArray items = new JsonArray();
        categories.stream().sorted(Comparator.comparingInt(c -> i(c, "position", 0))).filter(c -> matchesAll(r, f -> List.of(s(c, f, "")))).forEach(c -> {
            JsonArray ca = new JsonArray();
            for (String k : new String[]{"image", "sort_index", "parent_group", "parent_group_sort_index"}) if (c.has(k)) ca.add(obj("attribute_code", k, "value", s(c, k, "")));
            // Every category is reported as active and at level 2 here, whatever the seed holds
            // and wherever it sits in the tree, while the real catalogue gives each category its
            // own status and depth.
            items.add(obj("id", i(c, "id", 0), "parent_id", i(c, "parent_id", 0), "name", s(c, "name", ""), "is_active", true,
                    "position", i(c, "position", 0), "level", 2, "custom_attributes", ca));
        });
        return json(obj("items", items, "total_count", items.size()));
    }

    /**
     * The paging and sorting parts of searchCriteria are ignored here. Every matching product
     * comes back in seed order, and total_count is just the number returned, whereas the real
     * search applies pageSize and currentPage.
     */
    Reply productList(Req r) {
        admin(r);
        Store st = store(r);
        JsonArray items = new JsonArray();
        for (Product p : products.values())
            if (p.in(st) && matchesAll(r, f -> f.equals("category_id") ? p.category_ids : List.of(f.equals("type_of_product") ? p.type_of_product : f.equals("sku") ? p.sku : "")))
                items.add(productJson(p, false));
        return json(obj("items", items, "total_count", items.size()));
    }

    JsonObject productJson(Product p, boolean inWishlist) {
        JsonArray opts = new JsonArray();
        for (Opt o : p.options) {
            JsonArray vals = new JsonArray(), defs = new JsonArray();
            o.default_values.forEach(defs::add);
            for (Val v : o.values) vals.add(obj("option_type_id", v.option_type_id, "title", v.title, "price", num(v.price), "price_type", v.price_type));
            opts.add(obj("option_id", o.option_id, "title", o.title, "type", o.type, "is_require", o.is_require, "values", vals,
                    "extension_attributes", obj("max_free", String.valueOf(o.max_free), "max_selection", String.valueOf(o.max_selection), "default_values", defs)));
        }
        JsonArray ca = new JsonArray(), cats = new JsonArray();
        p.category_ids.forEach(cats::add);
        Object[] attrs = {"image", p.image, "has_options", p.options.isEmpty() ? "0" : "1", "description", p.description, "is_wishlist_product",
                String.valueOf(inWishlist), "bleep_product_code", p.bleep_product_code, "type_of_product", p.type_of_product, "category_ids", cats};
        for (int k = 0; k < attrs.length; k += 2) ca.add(obj("attribute_code", attrs[k], "value", attrs[k + 1]));
        return obj("id", p.id, "sku", p.sku, "name", p.name, "price", num(p.price), "type_id", "simple", "options", opts, "custom_attributes", ca);
    }

    Reply stock(Req r) {
        me(r, false);
        Product p = products.get(intOr(r.seg(2)));
        if (p == null) throw new ApiError(404, obj("message", "Product not found.", "error", 1));
        return json(obj("error", 0, "stockQty", p.qty == null ? 9999 : p.qty));
    }

    // ---- cart
    JsonObject cartJson(Cart k) {
        Store st = storeById(String.valueOf(k.storeId));
        JsonArray items = new JsonArray();
        k.lines.forEach(l -> items.add(lineJson(k, l)));
        JsonObject o = obj("id", k.id, "is_active", k.active, "store_id", k.storeId, "items_count", k.lines.size(),
                "items_qty", k.lines.stream().mapToInt(l -> l.qty).sum(), "items", items);
        if (st.f("extra_fee_enable").equals("1"))
            o.add("extension_attributes", obj("extra_fee_amount", num(st.extra_fee_amount), "extra_fee_label", st.f("extra_fee_title"), "extra_fee_enable", "1"));
        return o;
    }

    JsonObject lineJson(Cart k, Line l) {
        JsonObject o = obj("item_id", l.id, "sku", l.p.sku, "qty", l.qty, "name", l.p.name, "price", num(l.unit), "product_type", "simple",
                "product_id", l.p.id, "quote_id", String.valueOf(k.id));
        if (l.opts.isEmpty()) return o;
        JsonArray co = new JsonArray(), ov = new JsonArray();
        l.opts.forEach((oid, vids) -> {
            Opt op = l.p.opt(oid);
            co.add(obj("option_id", String.valueOf(oid), "option_value", vids.stream().map(String::valueOf).collect(Collectors.joining(","))));
            ov.add(obj("label", op.title, "value", vids.stream().map(v -> op.val(v).title).collect(Collectors.joining(", ")), "type", op.type));
        });
        o.add("product_option", obj("extension_attributes", obj("custom_options", co, "option_values", ov)));
        return o;
    }

    /** Totals of a cart: subtotal - coupon + flat-rate delivery (when delivering) + the store's extra fee (while the cart has it on). */
    JsonObject totals(Cart k, boolean delivery) {
        Store st = storeById(String.valueOf(k.storeId));
        double sub = round(subtotal(k)), disc = 0;
        Coupon c = coupons.get(k.coupon.toUpperCase(Locale.ROOT));
        if (c != null) disc = round(Math.min(sub, c.type.equals("percent") ? sub * c.amount / 100 : c.amount));
        double ship = delivery && !k.lines.isEmpty() ? st.flat_rate : 0;
        double fee = st.f("extra_fee_enable").equals("1") && k.fee && !k.lines.isEmpty() ? st.extra_fee_amount : 0, grand = round(sub - disc + ship + fee);
        JsonArray seg = arr(obj("code", "subtotal", "title", "Subtotal", "value", num(sub)));
        if (c != null) seg.add(obj("code", "discount", "title", "Discount (" + c.code + ")", "value", num(-disc)));
        if (delivery) seg.add(obj("code", "shipping", "title", "Delivery", "value", num(ship)));
        if (fee > 0) seg.add(obj("code", "fee", "title", st.f("extra_fee_title"), "value", num(fee)));
        seg.add(obj("code", "tax", "title", "Tax", "value", 0));
        seg.add(obj("code", "grand_total", "title", "Grand Total", "value", num(grand)));
        return obj("grand_total", num(grand), "base_grand_total", num(grand), "subtotal", num(sub), "base_subtotal", num(sub),
                "discount_amount", num(-disc), "subtotal_with_discount", num(sub - disc),
                "base_subtotal_with_discount", num(sub - disc), "shipping_amount", num(ship), "tax_amount", 0, "extra_fee", num(fee), "base_currency_code", "GBP", "quote_currency_code", "GBP",
                "items_qty", k.lines.stream().mapToInt(l -> l.qty).sum(), "coupon_code", c == null ? null : c.code, "total_segments", seg);
    }

    static double subtotal(Cart k) { return k.lines.stream().mapToDouble(l -> l.unit * l.qty).sum(); }

    Reply totalsInfo(Req r) {
        JsonObject b = body(r), ai = either(b, "addressInformation", "address_information");
        return json(totals(cart(r), s(b, "shipping_method_code", s(ai, "shipping_method_code", "")).equals("flatrate")));
    }

    static JsonObject either(JsonObject o, String a, String b) {
        return o == null ? null : o.has(a) && o.get(a).isJsonObject() ? o.getAsJsonObject(a) : o.has(b) && o.get(b).isJsonObject() ? o.getAsJsonObject(b) : null;
    }

    Reply addItem(Req r) {
        Cart k = cart(r);
        JsonObject item = either(body(r), "cart_item", "cartItem");
        if (item == null) throw err(400, "\"%1\" is required. Enter and try again.", "cartItem");
        Product p = productBySku(s(item, "sku", ""), store(r));
        LinkedHashMap<Integer, List<Integer>> opts = new LinkedHashMap<>();
        JsonObject ea = either(either(item, "productOption", "product_option"), "extensionAttributes", "extension_attributes");
        JsonElement co = ea == null ? null : ea.has("customOptions") ? ea.get("customOptions") : ea.get("custom_options");
        if (co != null && co.isJsonArray()) for (JsonElement e : co.getAsJsonArray()) {
            List<Integer> vals = new ArrayList<>();
            for (String v : s(e.getAsJsonObject(), "option_value", "").split(",")) if (!v.isBlank()) vals.add(intOr(v));
            if (!vals.isEmpty()) opts.put(intOr(s(e.getAsJsonObject(), "option_id", "")), vals);
        }
        return json(lineJson(k, addLine(k, p, qty(s(item, "qty", "1")), opts)));
    }

    static int qty(String s) {
        try { double d = Double.parseDouble(s.trim()); if (d >= 1 && d == Math.floor(d)) return (int) d; } catch (Exception ignored) { }
        throw err(400, "The quantity must be a whole number greater than zero.");
    }

    /** Checks the options and stock, then merges into a line with the same product and options or adds a new one. */
    Line addLine(Cart k, Product p, int qty, LinkedHashMap<Integer, List<Integer>> opts) {
        opts.forEach((oid, vals) -> {
            Opt o = p.opt(oid);
            if (o == null) throw err(400, "The option %1 doesn't belong to the product \"%2\".", String.valueOf(oid), p.name);
            for (int v : vals) if (o.val(v) == null) throw err(400, "The value %1 isn't valid for the option \"%2\".", String.valueOf(v), o.title);
            if ((o.type.equals("drop_down") || o.type.equals("radio")) && vals.size() > 1) throw err(400, "Choose only one value for \"%1\".", o.title);
            if (o.max_selection > 0 && vals.size() > o.max_selection) throw err(400, "Choose at most %1 values for \"%2\".", String.valueOf(o.max_selection), o.title);
        });
        for (Opt o : p.options) if (o.is_require == 1 && !opts.containsKey(o.option_id))
            throw err(400, "The product's required option(s) weren't entered.");
        checkStock(k, p, qty);
        for (Line l : k.lines) if (l.p == p && l.opts.equals(opts)) { l.qty += qty; return l; }
        Line l = new Line(); l.id = nextLine++; l.p = p; l.qty = qty; l.opts = opts;
        double unit = p.price;   // per option: the max_free cheapest chosen values are free, the rest are charged
        for (Map.Entry<Integer, List<Integer>> e : opts.entrySet()) {
            Opt o = p.opt(e.getKey());
            List<Double> prices = e.getValue().stream().map(o::val).map(v -> v.price_type.equals("percent") ? p.price * v.price / 100 : v.price).sorted().collect(Collectors.toList());
            for (int n = o.max_free; n < prices.size(); n++) unit += prices.get(n);
        }
        l.unit = round(unit);
        k.lines.add(l);
        return l;
    }

    static void checkStock(Cart k, Product p, int extra) {
        if (p.qty != null && k.lines.stream().filter(x -> x.p == p).mapToInt(x -> x.qty).sum() + extra > p.qty) throw err(400, "The requested qty is not available");
    }

    Reply updateItem(Req r) {
        Cart k = cart(r);
        Line l = k.lines.stream().filter(x -> String.valueOf(x.id).equals(r.seg(4))).findFirst()
                .orElseThrow(() -> err(404, "The %1 Cart doesn't contain the %2 item.", String.valueOf(k.id), r.seg(4)));
        int q = qty(s(either(body(r), "cartItem", "cart_item"), "qty", ""));
        checkStock(k, l.p, q - l.qty);
        l.qty = q;
        return json(lineJson(k, l));
    }

    Reply applyCoupon(Req r) {
        Cart k = cart(r);
        Coupon c = coupons.get(r.seg(4).trim().toUpperCase(Locale.ROOT));
        if (c == null || !c.active) throw err(404, "The coupon code isn't valid. Verify the code and try again.");
        if (k.lines.isEmpty()) throw err(400, "The \"%1\" Cart doesn't contain products.", String.valueOf(k.id));
        if (subtotal(k) < c.min_subtotal) throw err(400, "The coupon code needs a subtotal of at least £%1.", num(c.min_subtotal).toString());
        k.coupon = c.code;
        return raw(200, "true");
    }

    /** Keeps the shipping method, address, table, arrival time, instructions and extra-fee flag on the cart. */
    Reply shippingInfo(Req r) {
        Cart k = cart(r);
        Store st = store(r);
        JsonObject ai = either(body(r), "addressInformation", "address_information");
        if (ai == null) throw err(400, "\"%1\" is required. Enter and try again.", "addressInformation");
        String method = s(ai, "shipping_method_code", s(ai, "shipping_carrier_code", ""));
        if (!method.isEmpty() && !st.f(FLAG.getOrDefault(method, "-")).equals("1")) throw err(400, "Carrier with such method not found: %1, %2", method, method);
        if (!method.isEmpty()) k.method = method;   // an empty method (the client's fee toggle before a choice) keeps the last one
        JsonObject sa = either(ai, "shipping_address", "shippingAddress"), se = either(sa, "extension_attributes", "extensionAttributes"), ext = either(ai, "extension_attributes", "extensionAttributes");
        if (sa != null && sa.has("street") && sa.get("street").isJsonArray())
            k.street = sa.getAsJsonArray("street").asList().stream().map(JsonElement::getAsString).collect(Collectors.joining(", "));
        k.postcode = s(sa, "postcode", k.postcode);
        k.table = s(se, "table_number", k.table); k.arrival = s(se, "shipping_arrival_date", k.arrival); k.instructions = s(se, "instructions", k.instructions);
        if (ext != null && ext.has("fee")) k.fee = ext.get("fee").getAsBoolean();
        JsonArray pm = new JsonArray();
        for (JsonElement e : st.payment_methods) pm.add(obj("code", s(e.getAsJsonObject(), "value", ""), "title", s(e.getAsJsonObject(), "label", "")));
        return json(obj("payment_methods", pm, "totals", totals(k, k.method.equals("flatrate"))));
    }

    // ---- times (store zone; non_working_days: 0 = Sunday ... 6 = Saturday)
    ZonedDateTime now() { return ZonedDateTime.now(zone); }

    static List<LocalTime[]> hours(Store st) {
        List<LocalTime[]> w = new ArrayList<>();
        for (String part : st.f("working_hours").split(",")) {
            String[] t = part.trim().split("-");
            if (t.length == 2) try { w.add(new LocalTime[]{LocalTime.parse(t[0].trim()), LocalTime.parse(t[1].trim())}); } catch (Exception ignored) { }
        }
        return w;
    }

    static boolean closedOn(Store st, LocalDate d) {
        return Arrays.asList(st.f("non_working_days").replace(" ", "").split(",")).contains(String.valueOf(d.getDayOfWeek().getValue() % 7));
    }

    /** Collection/delivery slots from now + preparation time, every slot_minutes within working hours, today (and tomorrow if allowed). */
    JsonArray slots(Store st) {
        JsonArray a = new JsonArray();
        if (st.f("app_maintanance_mode").equals("1")) return a;
        LocalDateTime earliest = now().toLocalDateTime().plusMinutes(st.prep_minutes);
        for (int dd = 0; dd < (st.f("next_day_order_allow").equals("1") ? 2 : 1); dd++) {
            LocalDate day = earliest.toLocalDate().plusDays(dd);
            if (!closedOn(st, day)) for (LocalTime[] w : hours(st))
                for (LocalDateTime t = day.atTime(w[0]); !t.toLocalTime().isAfter(w[1]) && t.toLocalDate().equals(day); t = t.plusMinutes(st.slot_minutes))
                    if (!t.isBefore(earliest)) a.add(t.format(YMD));
        }
        return a;
    }

    static LocalDateTime parseTime(String s) {
        for (String p : TIMES)
            try { return LocalDateTime.parse(s.replace("(ASAP)", "").trim(), new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p).toFormatter(Locale.ENGLISH)); }
            catch (Exception ignored) { }
        return null;
    }

    /** Null when the store takes orders for that time, otherwise the reason. */
    String timeProblem(Store st, LocalDateTime t) {
        LocalDateTime now = now().toLocalDateTime();
        LocalTime lt = t.toLocalTime();
        if (st.f("app_maintanance_mode").equals("1")) return "The store is not taking orders at the moment.";
        if (t.isBefore(now.minusMinutes(15))) return "The selected time has passed. Please choose another time.";
        if (t.toLocalDate().isAfter(now.toLocalDate().plusDays(st.f("next_day_order_allow").equals("1") ? 1 : 0))) return "Orders can't be placed that far ahead.";
        if (closedOn(st, t.toLocalDate())) return "The store is closed on the selected day.";
        if (hours(st).stream().noneMatch(w -> !lt.isBefore(w[0]) && !lt.isAfter(w[1].plusSeconds(59)))) return "The store is closed at the selected time.";
        return null;
    }

    Reply verifyTime(Req r) {
        Customer c = me(r, false);
        JsonObject b = body(r);
        Store st = Optional.ofNullable(storeById(s(b, "store_id", ""))).orElse(store(r));
        Cart k = carts.get(intOr(s(b, "quote_id", "")));
        if (k == null || k.cid != c.id || !k.active) k = cartOf(c, st);
        String ts = s(b, "time", ""), problem;
        LocalDateTime t = ts.isBlank() ? now().toLocalDateTime() : parseTime(ts);   // no time (dine-in): now
        if (k.lines.isEmpty()) problem = "Shopping cart is empty.";
        else if (t == null) problem = "The time \"" + ts + "\" could not be read.";
        else problem = timeProblem(st, t);
        if (problem != null) throw new ApiError(400, obj("message", problem, "error", 1));
        return json(obj("error", 0, "message", "Time slot available"));
    }

    // ---- orders
    Reply placeOrder(Req r) {
        Customer c = me(r, false);
        Store st = store(r);
        JsonObject pm = either(body(r), "paymentMethod", "payment_method");
        String method = s(pm, "method", "");
        if (method.equals("realexpayments_hpp") || st.payment_methods.asList().stream().noneMatch(e -> s(e.getAsJsonObject(), "value", "").equals(method)))
            throw err(400, "The requested Payment Method is not available.");
        JsonElement add = pm.get("additional_data");
        return json(new JsonPrimitive(String.valueOf(place(cartOf(c, st), c, method, add != null && add.isJsonArray() ? add.getAsJsonArray() : new JsonArray()).id)));
    }

    /** Turns the cart into an order and deactivates the cart (so a repeated call can't place it twice). */
    Order place(Cart k, Customer c, String method, JsonArray additional) {
        Store st = storeById(String.valueOf(k.storeId));
        if (!k.active) throw err(400, "The cart isn't active.");
        if (k.lines.isEmpty()) throw err(400, "Shopping cart is empty.");
        if (k.method.isEmpty()) throw err(400, "The shipping method is missing.");
        if (st.f("app_maintanance_mode").equals("1")) throw err(400, "The store is not taking orders at the moment.");
        for (Line l : k.lines) checkStock(k, l.p, 0);
        JsonObject t = totals(k, k.method.equals("flatrate"));
        Order o = new Order(); o.id = nextOrder++; o.cid = c.id; o.lines = new ArrayList<>(k.lines);
        String inc = String.format("%09d", o.id);
        LocalDateTime arrival = Optional.ofNullable(parseTime(k.arrival)).orElse(now().toLocalDateTime().plusMinutes(st.prep_minutes));
        JsonArray items = new JsonArray();
        for (Line l : k.lines) {
            JsonObject it = obj("item_id", l.id, "product_id", l.p.id, "sku", l.p.sku, "name", l.p.name, "qty_ordered", l.qty, "price", num(l.unit),
                    "row_total", num(l.unit * l.qty), "product_option", lineJson(k, l).get("product_option"));
            items.add(it);
        }
        double fee = t.get("extra_fee").getAsDouble();
        JsonObject ext = obj("arrival_date", arrival.format(DMY), "pickup_method", PICKUP.get(k.method), "payment_fee", "0", "payment_fee_title", "",
                "extra_fee", num(fee).getAsString(), "extra_fee_title", fee > 0 ? st.f("extra_fee_title") : "", "table_number", k.table,
                "instructions", k.instructions, "shipping_street", k.street, "shipping_postcode", k.postcode);
        o.json = obj("entity_id", o.id, "increment_id", inc, "created_at", now().format(YMD), "status", "pending", "store_id", st.id,
                "store_name", st.f("name"), "customer_id", c.id, "customer_firstname", c.firstname, "customer_lastname", c.lastname,
                "customer_email", c.email, "subtotal", t.get("subtotal"), "grand_total", t.get("grand_total"), "shipping_amount", t.get("shipping_amount"),
                "tax_amount", 0, "discount_amount", t.get("discount_amount"), "coupon_code", t.get("coupon_code"), "order_currency_code", "GBP",
                "shipping_description", SHIP_DESC.get(k.method), "payment", obj("method", method, "additional_information", additional),
                "extension_attributes", ext, "items", items);
        orders.put(o.id, o);
        k.active = false;
        for (Line l : k.lines) if (l.p.qty != null) l.p.qty -= l.qty;
        notifications.computeIfAbsent(c.id, x -> new ArrayList<>()).add(obj("notification_type", "order_received",
                "notification_message", "Your order #" + inc + " has been received.", "created_time", now().format(YMD), "user_info", inc));
        return o;
    }

    Order myOrder(Req r) {
        Customer c = me(r, false);
        Order o = orders.get(intOr(r.seg(2)));
        if (o == null || o.cid != c.id) throw new ApiError(404, obj("message", "The order doesn't exist.", "error", 1));
        return o;
    }

    Reply orderList(Req r) {
        Customer c = me(r, false);
        String field = r.query.getOrDefault("searchCriteria[sortOrders][0][field]", "entity_id");
        Comparator<JsonObject> cmp = Comparator.comparing((JsonObject x) -> s(x, field, "")).thenComparingInt(x -> x.get("entity_id").getAsInt());
        if (r.query.getOrDefault("searchCriteria[sortOrders][0][direction]", "").equalsIgnoreCase("DESC")) cmp = cmp.reversed();
        JsonArray items = new JsonArray();
        orders.values().stream().filter(o -> o.cid == c.id && matchesAll(r, f -> List.of(s(o.json, f, "")))).map(o -> o.json).sorted(cmp).forEach(items::add);
        return json(obj("items", items, "total_count", items.size()));
    }

    /** Puts an order's items (current prices) back into the active cart of this store, skipping what is no longer available. */
    Reply reorder(Req r) {
        Order o = myOrder(r);
        Store st = store(r);
        Cart k = cartOf(customers.get(o.cid), st);
        int n = 0;
        for (Line l : o.lines)
            try { if (l.p.in(st) && products.containsKey(l.p.id)) { addLine(k, l.p, l.qty, new LinkedHashMap<>(l.opts)); n++; } } catch (ApiError skip) { }
        return json(obj("error", 0, "message", n + " item(s) added to cart", "quote_id", k.id));
    }

    // ---- wishlist, notifications, contact
    JsonObject wishJson(Customer c) {
        JsonArray items = new JsonArray();
        wishlists.getOrDefault(c.id, Map.of()).forEach((id, pid) -> items.add(obj("item_id", id, "product_id", pid, "qty", 1, "product", productJson(products.get(pid), true))));
        return obj("wishlist_id", c.id, "customer_id", c.id, "items_count", items.size(), "wishlist_items", items);
    }

    Reply wishAdd(Req r) {
        Customer c = me(r, false);
        Product p = productBySku(s(body(r), "sku", ""), store(r));
        Map<Integer, Integer> w = wishlists.computeIfAbsent(c.id, x -> new LinkedHashMap<>());
        int id = w.entrySet().stream().filter(e -> e.getValue() == p.id).map(Map.Entry::getKey).findFirst().orElse(nextWish);
        if (id == nextWish) w.put(nextWish++, p.id);
        return json(obj("wishlist_item_id", id, "wishlist_id", c.id, "product_id", p.id, "qty", 1));
    }

    Reply wishRemove(Req r) {
        Customer c = me(r, false);
        if (wishlists.getOrDefault(c.id, new HashMap<>()).remove(intOr(r.seg(3))) == null) throw err(404, "The wishlist item with ID \"%1\" doesn't exist.", r.seg(3));
        return json(wishJson(c));
    }

    Reply notificationList(Req r) {
        Customer c = me(r, false);
        JsonArray a = new JsonArray();
        notifications.getOrDefault(c.id, List.of()).stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "created_time", "")).reversed())
                .limit(Math.max(0, intOr(r.seg(3)))).forEach(a::add);
        return json(a);
    }

    Reply contact(Req r) {
        String name = r.query.getOrDefault("contactForm[name]", ""), email = r.query.getOrDefault("contactForm[email]", ""),
                comment = r.query.getOrDefault("contactForm[comment]", "");
        if (name.isBlank()) throw err(400, "Enter the Name and try again.");
        if (!email.contains("@")) throw err(400, "The email address is invalid.");
        if (comment.isBlank()) throw err(400, "Enter the comment and try again.");
        messages.add(obj("name", name, "email", email, "telephone", r.query.get("contactForm[telephone]"), "comment", comment, "store_id", store(r).id));
        return raw(200, "true");
    }

    // ---- host-root paths: payment page / Google Pay, postcode look-up, images
    Reply root(Req r, String p) {
        if (p.equals("/rxpay/rxpay/consumer") && r.method.equals("POST")) return consumer(r);
        if (p.equals("/rxpay/rxpay/producer")) return producer(r);
        if (p.startsWith("/v2/uk/") && r.method.equals("GET")) {
            String pc = p.substring(7).replaceAll("\\s", "").toUpperCase(Locale.ROOT);
            JsonObject e = postcodes.getAsJsonObject(pc);
            return json(e == null ? obj("Message", "No addresses found for postcode " + pc + ".")
                    : obj("Latitude", e.get("latitude"), "Longitude", e.get("longitude"), "Addresses", e.get("addresses")));
        }
        boolean img = categories.stream().anyMatch(c -> p.equals("/media/catalog/category/" + s(c, "image", ""))) || products.values().stream().anyMatch(x -> p.equals(x.image))
                || customers.values().stream().anyMatch(c -> !(c.secret + c.pending).isEmpty() && p.equals("/media/2fa/" + c.id + ".png"));
        // Every known image path gets the same embedded PNG here, including the 2FA QR code path,
        // instead of the stored file or a real QR code.
        if (img && r.method.equals("GET")) return new Reply(200, "image/png", Base64.getDecoder().decode(PNG));
        throw err(404, "Request does not match any route.");
    }

    /** The cart named by the qid header (store sid), as the payment page and Google Pay send it. */
    Cart hppCart(Req r) {
        String qid = r.headers.getOrDefault("qid", ""), sid = r.headers.getOrDefault("sid", "");
        Cart k = carts.get(intOr(qid));
        if (k == null || !k.active || !sid.isEmpty() && !sid.equals(String.valueOf(k.storeId))) throw err(404, "No active cart for quote \"%1\".", qid);
        return k;
    }

    /** Payment result: a non-empty hppResponse (card result or Google Pay token) turns the cart into an order. */
    Reply consumer(Req r) {
        String type = r.query.getOrDefault("paymentType", ""), result = r.query.getOrDefault("hppResponse", "");
        boolean gpay = type.equals("pay-with-google");
        if (gpay) admin(r);   // the app's own Google Pay call is OAuth-signed; the payment page library posts unsigned
        // Any non-blank hppResponse counts as a completed payment here, while a real payment page
        // response carries a result code and a hash that the merchant checks before placing the
        // order.
        if (result.isBlank()) throw err(400, "The payment was not completed.");
        Cart k = hppCart(r);
        Order o = place(k, customers.get(k.cid), gpay ? "pay-with-google" : "realexpayments_hpp", arr(new JsonPrimitive(gpay ? type : "card")));
        return json(obj("order_id", String.valueOf(o.id), "increment_id", o.json.get("increment_id").getAsString()));
    }

    /** Payment page request for the cart (amount in pence = grand total). */
    Reply producer(Req r) {
        Cart k = hppCart(r);
        if (k.lines.isEmpty()) throw err(400, "Shopping cart is empty.");
        long pence = Math.round(totals(k, k.method.equals("flatrate")).get("grand_total").getAsDouble() * 100);
        String ts = now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")), id = k.id + "-" + ts;
        // MERCHANT_ID is fixed here, and SHA1HASH is one SHA-1 over the joined fields with no
        // merchant secret, whereas a real payment page request uses the merchant's own ID and a
        // hash keyed with the shared secret.
        return json(obj("MERCHANT_ID", "standin", "ACCOUNT", String.valueOf(k.storeId), "ORDER_ID", id, "AMOUNT", String.valueOf(pence), "CURRENCY", "GBP",
                "TIMESTAMP", ts, "AUTO_SETTLE_FLAG", "1", "SHA1HASH", digest("SHA-1", ts + ".standin." + id + "." + pence + ".GBP")));
    }

    // ---- helpers
    static ApiError err(int status, String msg, String... params) {
        JsonObject o = obj("message", msg);
        if (params.length > 0) o.add("parameters", GSON.toJsonTree(params));
        return new ApiError(status, o);
    }

    static Reply json(JsonElement e) { return raw(200, GSON.toJson(e)); }
    static Reply raw(int status, String body) { return new Reply(status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8)); }

    static JsonObject body(Req r) {
        if (r.body == null || r.body.isBlank()) return new JsonObject();
        try { JsonElement e = JsonParser.parseString(r.body); return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
        catch (Exception e) { throw err(400, "Decoding error: %1", String.valueOf(e.getMessage())); }
    }

    /** Builds an object from key/value pairs; null values are left out (the client must never get JSON null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) { if (!((JsonElement) v).isJsonNull()) o.add((String) kv[k], (JsonElement) v); }
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[k], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[k], v.toString());
        }
        return o;
    }

    static JsonArray arr(JsonElement... es) { JsonArray a = new JsonArray(); for (JsonElement e : es) a.add(e); return a; }
    static double round(double v) { return Math.round(v * 100) / 100.0; }
    /** Money as a JSON number: whole amounts without a fraction (the client reads some as int), others in pence. */
    static JsonPrimitive num(double v) { double x = round(v); return x == Math.rint(x) ? new JsonPrimitive((long) x) : new JsonPrimitive(x); }
    static String s(JsonObject o, String k, String def) { return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : def; }
    static int i(JsonObject o, String k, int def) { try { return Integer.parseInt(s(o, k, "").trim()); } catch (Exception e) { return def; } }
    static int intOr(String s) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return -1; } }
    String token() { byte[] b = new byte[24]; rnd.nextBytes(b); return HexFormat.of().formatHex(b); }
    static String hash(String pw) { return digest("SHA-256", "stand-in:" + pw); }
    static String digest(String alg, String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
}
