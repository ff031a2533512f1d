/*
 * Stand-in for the Sinnapse event server, which can't be had here. It serves the two endpoints of
 * com.obmebex.app.api.SinnapseServices on this machine: /action (the action query parameter picks
 * the work) and the REST /api. The event's catalogue comes from stubs/sinnapse-data.json; accounts,
 * tokens, invitations, chats, ratings, scores and answers are kept in memory. A call that sends an
 * unknown token is refused (401), an unknown id is 404.
 */
package sinnapse;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SinnapseStub {

    private static final Gson GSON = new Gson();
    private static final int PAGE_SIZE = 2;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final List<JsonObject> invitations = new ArrayList<>();
    private final Set<String> friendships = new HashSet<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, Integer> ratings = new HashMap<>();
    private final Map<String, Integer> scores = new HashMap<>();
    private final Set<String> answeredSurveys = new HashSet<>();
    private int lastInvitationId;
    /** The push-chat and push-token calls, as they were sent. */
    public final List<Map<String, String>> pushes = new ArrayList<>();

    public SinnapseStub(int port) throws IOException {
        try (FileReader reader = new FileReader("stubs/sinnapse-data.json", UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new SinnapseStub(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 401;
        byte[] body = new byte[0];
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            query.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), UTF_8));
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject me = usersByToken.get(token);
        if (token == null || me != null) {
            // An action call is routed by its action; a REST path alternates names and values:
            // PUT /api/events/124/positions is "PUT events/positions" with the values ["124"].
            String[] path = exchange.getRequestURI().getPath().split("/");
            String route = path[1].equals("action") ? query.get("action") : exchange.getRequestMethod() + " ";
            List<String> values = new ArrayList<>();
            for (int i = 2; i < path.length; i++) {
                if (i % 2 == 0) {
                    route += (i == 2 ? "" : "/") + path[i];
                } else {
                    values.add(path[i]);
                }
            }
            String json = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            try {
                Object answer = answer(route, values, query, json.isEmpty() ? null : new JsonParser().parse(json).getAsJsonObject(), me);
                status = answer == null ? 404 : 200;
                body = answer == null ? body : GSON.toJson(answer).getBytes(UTF_8);
            } catch (RuntimeException e) {
                status = 500;
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object answer(String route, List<String> p, Map<String, String> q, JsonObject body, JsonObject me) {
        switch (route) {
            case "beacon-data":
                return obj("success", true, "result", data.get("beacons"));
            case "evt-details":
                return obj("hasCategories", data.getAsJsonArray("categories").size() > 0);
            case "push-chat":
            case "push-token":
                pushes.add(q);
                return obj("result", true);
            case "sur-available":
                return obj("surveyList", page(list("surveys", s -> !answeredSurveys.contains(id(me) + ":" + id(s))), q.get("page")));
            case "sur-answer":
                JsonObject survey = find("surveys", q.get("survey_id"));
                if (survey == null) {
                    return null;
                }
                answeredSurveys.add(id(me) + ":" + id(survey));
                int answers = new JsonParser().parse(q.get("answers")).getAsJsonArray().size();
                return obj("sendAnswer", answers + " resposta(s) em " + str(survey, "title"));
            case "usr-event":
                List<String> ids = Arrays.asList(q.get("ids").split(","));
                String name = q.getOrDefault("name", "").toLowerCase();
                return obj("persons", persons(me, u -> (q.get("ids").isEmpty() || ids.contains(id(u)))
                        && str(u, "name").toLowerCase().contains(name)));
            case "chat-addfriend":
                JsonObject to = find("users", q.get("user_id"));
                if (to == null) {
                    return obj("result", 0, "message", "Usuário não encontrado");
                }
                invitations.add(obj("id", ++lastInvitationId, "from", id(me), "to", id(to), "message", q.get("message")));
                return obj("result", 1, "message", "Convite enviado para " + str(to, "name"));
            case "chat-acceptfriend":
                JsonObject accepted = removeInvitation(me, q.get("invitation_id"));
                if (accepted != null) {
                    friendships.add(pair(str(accepted, "from"), id(me)));
                }
                return obj("result", accepted != null);
            case "code-authorize":
                boolean authorized = str(data.getAsJsonObject("authorizationCodes"), q.get("code")).equals(q.get("code_action"));
                return obj("success", authorized, "message", authorized ? "Autorizado" : "Código inválido");
            case "text-apptext":
                return obj("text", data.get("restrictedText"));
            case "code-check":
                return obj("success", data.getAsJsonArray("restrictedCodes").contains(new JsonPrimitive(q.get("code"))));
            case "evt-search":
                String query = q.getOrDefault("query", "").trim().toLowerCase();
                return query.isEmpty() ? obj("success", false) : obj("success", true, "msg", obj("result", obj("sessions",
                        sessions().stream().filter(s -> str(s, "title").toLowerCase().contains(query) || StreamSupport.stream(s.getAsJsonArray("speakers").spliterator(), false)
                                .anyMatch(speaker -> str(speaker.getAsJsonObject(), "name").toLowerCase().contains(query))).toList())));
            case "agenda":
                return obj("venues", venues(null));
            case "talk-vote":
            case "abs-vote":
                ratings.put(ratingKey(route, me, q.get("id")), Integer.parseInt(q.get("rating")));
                return obj("success", true);
            case "talk-getvote":
            case "abs-getvote":
                return obj("rating", ratings.getOrDefault(ratingKey(route, me, q.get("id")), 0));
            case "GET events/categories":
                return obj("success", true, "message", "OK", "eventCategories", data.get("categories"));
            case "GET events/categories/talks":
                return obj("venues", venues(p.get(1)));
            case "GET events/chats":
                return obj("messages", messages.stream().filter(m -> str(m, "chatId").equals(p.get(1))).toList());
            case "POST events/messages":
                messages.add(body);
                return obj("result", true);
            case "GET users/chats":
                Map<String, JsonObject> chats = new HashMap<>();
                for (JsonObject m : messages) {
                    boolean sent = str(m, "userFrom").equals(p.get(0));
                    if (sent || str(m, "userTo").equals(p.get(0))) {
                        chats.put(str(m, "chatId"), obj("chatId", str(m, "chatId"), "userId", str(m, sent ? "userTo" : "userFrom")));
                    }
                }
                return chats.values();
            case "GET events/exhibitors":
                String term = q.getOrDefault("term", "").toLowerCase();
                return obj("sponsors", page(list("exhibitors", e -> str(e, "name").toLowerCase().contains(term)), q.get("page")));
            case "GET events/business-categories":
                return obj("businessCategories", data.get("businessCategories"));
            case "GET exhibitors":
                return details("exhibitor", find("exhibitors", p.get(0)));
            case "GET events/coupons":
                double latitude = Double.parseDouble(q.get("latitude"));
                double longitude = Double.parseDouble(q.get("longitude"));
                return details("coupom", list("coupons", c -> str(c, "page").equals(q.get("page"))).stream()
                        .min(Comparator.comparingDouble(c -> Math.hypot(c.get("latitude").getAsDouble() - latitude,
                                c.get("longitude").getAsDouble() - longitude))).orElse(null));
            case "POST events/login":
                JsonObject user = userWith("email", str(body, "email"));
                return user != null && str(user, "password").equals(str(body, "password")) ? signIn(user) : refusal("Email ou senha incorretos");
            case "POST events/facebook-login":
                JsonObject facebookUser = userWith("facebook", str(body, "token"));
                if (facebookUser != null && str(facebookUser, "email").isEmpty()) {
                    return refusal("Email ausente", "fb_email");
                }
                return facebookUser != null ? signIn(facebookUser) : refusal("Conta desconhecida");
            case "POST events/linkedin-login":
                JsonObject linkedinUser = userWith("linkedin", str(body, "token"));
                return linkedinUser != null ? signIn(linkedinUser) : refusal("Conta desconhecida");
            case "POST events/password":
                return obj("result", userWith("email", str(body, "email")) != null);
            case "POST events/users":
                return signUp(body);
            case "GET events/positions":
                return obj("positions", data.get("positions"));
            case "PUT events/positions":
                JsonObject position = find("positions", str(body, "positionId"));
                if (position == null) {
                    return refusal("Cargo desconhecido");
                }
                me.add("position", position);
                return obj("id", me.get("id"), "user", publicUser(me));
            case "PUT events/users":
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    if (!field.getKey().equals("userId") && !field.getKey().equals("eventId")) {
                        me.add(field.getKey(), field.getValue());
                    }
                }
                return obj("id", me.get("id"), "user", publicUser(me));
            case "GET events/interests/persons":
                return obj("persons", persons(me, u -> true));
            case "GET events/interests/invitations":
                List<JsonObject> invited = new ArrayList<>();
                for (JsonObject invitation : invitations) {
                    if (str(invitation, "to").equals(id(me))) {
                        JsonObject person = person(me, find("users", str(invitation, "from")));
                        person.addProperty("invited", true);
                        person.addProperty("invitationId", str(invitation, "id"));
                        invited.add(person);
                    }
                }
                return obj("persons", invited);
            case "POST events/denied-invitations":
                return obj("result", removeInvitation(me, str(body, "invitationId")) != null);
            case "GET events/interests/friends":
                return obj("persons", persons(me, u -> friendships.contains(pair(id(u), id(me)))));
            case "GET events/persons":
                JsonObject found = find("users", p.get(1));
                return details("result", found == null ? null : person(me, found));
            case "GET events/scores":
                return obj("score", obj("points", String.valueOf(scores.getOrDefault(p.get(1), 0))));
            case "POST events/interests/scores":
                return obj("score", obj("points", String.valueOf(scores.merge(p.get(2), body.get("points").getAsInt(), Integer::sum))));
            case "GET talks":
                return details("result", first(sessions().stream().filter(s -> id(s).equals(p.get(0))).toList()));
            case "GET events/interests/speakers":
                return obj("speakers", list("speakers", s -> str(s, "interest").equals(p.get(1))));
            case "GET speakers":
                return details("result", find("speakers", p.get(0)));
            case "GET events/interests/sponsors":
                return obj("sponsors", list("exhibitors", e -> e.get("sponsor").getAsBoolean() && str(e, "interest").equals(p.get(1))));
            case "GET events/interests/summaries":
                return obj("summaries", list("summaries", s -> str(s, "interest").equals(p.get(1))));
            case "GET summaries":
                return details("summary", find("summaries", p.get(0)));
            default:
                return null;
        }
    }

    private JsonObject signUp(JsonObject body) {
        List<String> missing = new ArrayList<>();
        for (String field : new String[]{"name", "email", "password"}) {
            if (str(body, field).isEmpty()) {
                missing.add(field);
            }
        }
        if (!missing.isEmpty()) {
            return refusal("Preencha todos os campos", missing.toArray(new String[0]));
        }
        if (userWith("email", str(body, "email")) != null) {
            return refusal("Email já cadastrado");
        }
        JsonObject user = obj("id", data.getAsJsonArray("users").size() + 1, "name", str(body, "name"),
                "email", str(body, "email"), "password", str(body, "password"));
        data.getAsJsonArray("users").add(user);
        return signIn(user);
    }

    private JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        return obj("id", user.get("id"), "user", publicUser(user), "token", token, "missingFields", new String[0], "error", "");
    }

    private static JsonObject refusal(String error, String... missingFields) {
        return obj("id", 0, "token", "", "missingFields", missingFields, "error", error);
    }

    private JsonObject removeInvitation(JsonObject me, String invitationId) {
        JsonObject invitation = first(invitations.stream()
                .filter(i -> str(i, "id").equals(invitationId) && str(i, "to").equals(id(me))).toList());
        invitations.remove(invitation);
        return invitation;
    }

    /** The venues with their sessions of the category (all when null), each session with its speakers. */
    private List<JsonObject> venues(String category) {
        List<JsonObject> venues = new ArrayList<>();
        for (JsonObject venue : list("venues", v -> true)) {
            JsonArray sessions = new JsonArray();
            for (JsonElement element : venue.getAsJsonArray("sessions")) {
                JsonObject session = copy(element.getAsJsonObject());
                if (category == null || str(session, "category").equals(category)) {
                    JsonArray speakerIds = session.getAsJsonArray("speakerIds");
                    session.add("speakers", GSON.toJsonTree(list("speakers", s -> speakerIds.contains(s.get("id")))));
                    sessions.add(session);
                }
            }
            if (sessions.size() > 0) {
                venues.add(obj("id", venue.get("id"), "name", venue.get("name"), "sessions", sessions));
            }
        }
        return venues;
    }

    private List<JsonObject> sessions() {
        List<JsonObject> sessions = new ArrayList<>();
        venues(null).forEach(v -> v.getAsJsonArray("sessions").forEach(s -> sessions.add(s.getAsJsonObject())));
        return sessions;
    }

    private List<JsonObject> persons(JsonObject me, Predicate<JsonObject> filter) {
        return list("users", filter).stream().map(u -> person(me, u)).toList();
    }

    private JsonObject person(JsonObject me, JsonObject user) {
        JsonObject person = publicUser(user);
        person.addProperty("friend", friendships.contains(pair(id(user), id(me))));
        return person;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = copy(user);
        copy.remove("password");
        copy.remove("facebook");
        copy.remove("linkedin");
        return copy;
    }

    /** The same key for a vote and its read-back: "talk" or "abs", the user and the rated id. */
    private static String ratingKey(String route, JsonObject me, String id) {
        return route.split("-")[0] + ":" + id(me) + ":" + id;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a;
    }

    private static <T> List<T> page(List<T> items, String page) {
        int from = (Integer.parseInt(page) - 1) * PAGE_SIZE;
        return from < 0 || from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(from + PAGE_SIZE, items.size()));
    }

    private List<JsonObject> list(String key, Predicate<JsonObject> filter) {
        return StreamSupport.stream(data.getAsJsonArray(key).spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(filter).toList();
    }

    /** The user whose field holds the value; null for an empty value. */
    private JsonObject userWith(String field, String value) {
        return value.isEmpty() ? null : first(list("users", u -> str(u, field).equals(value)));
    }

    private JsonObject find(String key, String id) {
        return first(list(key, e -> id(e).equals(id)));
    }

    private static JsonObject first(List<JsonObject> items) {
        return items.isEmpty() ? null : items.get(0);
    }

    /** null, so 404, when the item is unknown */
    private static JsonObject details(String key, JsonObject item) {
        return item == null ? null : obj(key, item);
    }

    private static String id(JsonObject item) {
        return str(item, "id");
    }

    private static String str(JsonObject item, String key) {
        JsonElement value = item == null ? null : item.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static JsonObject copy(JsonObject item) {
        return new JsonParser().parse(item.toString()).getAsJsonObject();
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return object;
    }
}
