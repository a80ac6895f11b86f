/*
 * Boots a single node and drives it from text. The constructor clears Platform and registers the
 * database, the bus and the thread facade. start then creates every listed component and the
 * storage services, hands each Service to the bus, and fires the ready hook. main reads standard
 * input line by line: parse turns each line into a message through Gson, and run sends it with the
 * blocking CloudBus.call. run then writes the reply, or an error reply when the line can't be
 * read, as one JSON line.
 */
package org.fenlario.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.storage.addon.primary.ExternalPrimaryStorageFactory;
import org.fenlario.storage.backup.BackupStorageImageCacheCleaner;
import org.fenlario.storage.primary.ImageCacheCleaner;
import org.fenlario.storage.primary.PrimaryStorageManagerImpl;
import org.fenlario.storage.primary.PrimaryStorageUrlDiscoverer;
import org.fenlario.storage.snapshot.VolumeSnapshotManagerImpl;
import org.fenlario.storage.volume.VolumeManagerImpl;

/**
 * The start: builds the database, the bus and the task queues, creates the services and the
 * stand-ins, then sends each line of standard input, "<full class name> <JSON of its fields>", as
 * a message and prints its reply as one JSON line.
 */
public class ManagementNode {
    /** Stand-ins for what is outside this program, loaded by name from stubs/. */
    static final String[] STAND_INS = {"org.fenlario.stubs.LicenseServerStandIn", "org.fenlario.stubs.ExternalStorageClusterStandIn",
            "org.fenlario.stubs.BackupStorageStandIn", "org.fenlario.stubs.HostAgentStandIn", "org.fenlario.stubs.CryptoStandIn"};

    /** A message inside another (an overlay) is written as a JSON object with its class in "@class". */
    static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(NeedReplyMessage.class, (JsonDeserializer<NeedReplyMessage>) (json, type, ctx) -> {
                JsonObject o = json.getAsJsonObject();
                try {
                    // Removes @class so that only real fields reach the concrete class. If @class
                    // is missing, remove returns null, and the NullPointerException from
                    // getAsString becomes a JsonParseException, as an unknown class name does.
                    // Gson uses this adapter only for fields declared exactly as NeedReplyMessage,
                    // not for the top-level message, whose class parse already knows.
                    return ctx.deserialize(o, Class.forName(o.remove("@class").getAsString()));
                } catch (ClassNotFoundException | NullPointerException e) {
                    throw new JsonParseException("an inner message needs its class name in @class", e);
                }
            }).create();

    public final CloudBus bus = new CloudBus();

    /**
     * Reset comes first, so a node built after another in the same JVM starts without the earlier
     * node's components. The three core components are registered before start creates any
     * service.
     */
    public ManagementNode() {
        Platform.reset();
        Platform.register(new DatabaseFacade());
        Platform.register(bus);
        Platform.register(new ThreadFacade());
    }

    public ManagementNode start() throws ReflectiveOperationException {
        // Each listed class is created by reflection through its no-argument constructor; an
        // unknown name or a missing constructor throws out of start before any service is added.
        for (String name : STAND_INS) {
            add(Class.forName(name).getDeclaredConstructor().newInstance());
        }
        // services
        add(new ExternalPrimaryStorageFactory());
        add(new PrimaryStorageManagerImpl());
        add(new VolumeSnapshotManagerImpl());
        add(new VolumeManagerImpl());
        add(new PrimaryStorageUrlDiscoverer());
        add(new ImageCacheCleaner());
        add(new BackupStorageImageCacheCleaner());
        // Runs only after every component above is registered. Platform.getExtensions lists the
        // last registered first, so the hooks fire in reverse order of registration.
        Platform.getExtensions(ManagementNodeReadyExtensionPoint.class).forEach(ManagementNodeReadyExtensionPoint::managementNodeReady);
        return this;
    }

    /**
     * Every component goes to Platform, but only those that implement Service are also given
     * messages by the bus.
     */
    private void add(Object component) {
        Platform.register(component);
        if (component instanceof Service service) {
            bus.registerService(service);
        }
    }

    /** Reads one input line into its message. */
    public static NeedReplyMessage parse(String line) throws ReflectiveOperationException {
        // Splits at the first run of whitespace into the class name and the rest, e.g. 'a.b.FooMsg
        // {"size":1}' gives 'a.b.FooMsg' and '{"size":1}'. A line with only a name leaves every
        // field at its default.
        String[] parts = line.trim().split("\\s+", 2);
        Class<?> type = Class.forName(parts[0]);
        // Rejects a class that exists but takes no reply, since call needs a NeedReplyMessage; the
        // IllegalArgumentException reaches run and is printed as an error reply.
        if (!NeedReplyMessage.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(parts[0] + " is not a message that takes a reply");
        }
        // JSON that is not an object makes getAsJsonObject throw an IllegalStateException, which
        // run also turns into an error reply.
        JsonObject fields = parts.length > 1 ? JsonParser.parseString(parts[1]).getAsJsonObject() : new JsonObject();
        return (NeedReplyMessage) gson.fromJson(fields, type);
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        new ManagementNode().start().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
                new PrintStream(System.out, true, StandardCharsets.UTF_8));
        // Exits explicitly once the input ends, so no thread still running keeps the process
        // alive.
        System.exit(0);
    }

    /** Sends each line read as a message and prints its reply as one JSON line, until the input ends. */
    void run(BufferedReader in, PrintStream out) throws IOException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // Blank lines, and lines starting with # after leading spaces, produce no output;
            // every other line produces exactly one.
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            MessageReply reply;
            try {
                reply = bus.call(parse(line));
            } catch (ReflectiveOperationException | RuntimeException e) {
                reply = new MessageReply();
                reply.setError(Platform.argerr("cannot read the line: %s", e));
            }
            out.println(gson.toJson(reply));
        }
    }
}
