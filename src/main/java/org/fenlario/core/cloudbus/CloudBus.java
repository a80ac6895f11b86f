/*
 * Routes messages to services inside the process. send picks the service by id, or else the first
 * registered service whose handles accepts the message, and runs its handler on a worker thread. A
 * callback given with a message waits under the message id until reply removes and runs it, so
 * each callback runs at most once. call wraps this in a future to block for the reply.
 */
package org.fenlario.core.cloudbus;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;

/** The in-process message bus: services registered by id, each message handled on a worker thread. */
public class CloudBus {
    private final Map<String, Service> services = new ConcurrentHashMap<>();
    /**
     * Keeps registration order for the fallback search. A second service with the same id replaces
     * the first in the map, but both stay in this list.
     */
    private final List<Service> ordered = new CopyOnWriteArrayList<>();
    private final Map<String, CloudBusCallBack> waiting = new ConcurrentHashMap<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "bus");
        // Daemon threads don't keep the JVM running when the input ends.
        t.setDaemon(true);
        return t;
    });

    public void registerService(Service service) {
        services.put(service.getId(), service);
        ordered.add(service);
    }

    public void makeLocalServiceId(Message msg, String serviceId) {
        msg.setServiceId(serviceId);
    }

    /** One node holds every resource, so the target is the local service of that id. */
    public void makeTargetServiceIdByResourceUuid(Message msg, String serviceId, String resourceUuid) {
        msg.setServiceId(serviceId);
    }

    public void send(Message msg) {
        Service service = msg.getServiceId() != null ? services.get(msg.getServiceId())
                : ordered.stream().filter(s -> s.handles(msg)).findFirst().orElse(null);
        if (service == null) {
            replyError(msg, Platform.operr("no service takes the message[%s] with service id[%s]",
                    msg.getClass().getName(), msg.getServiceId()));
            return;
        }
        // The message is its own backup, so a handler that throws makes the bus reply an error to
        // it.
        workers.execute(() -> AsyncBackupAspect.run(List.of(msg), () -> service.handleMessage(msg)));
    }

    public void send(Message msg, CloudBusCallBack callBack) {
        AsyncBackupAspect.inherit(callBack);
        // The callback is stored before sending, so an error reply from send itself, when no
        // service takes the message, already finds it.
        waiting.put(msg.getId(), callBack);
        send(msg);
    }

    /** Sends and waits for the reply: for the start and for tests, never from a handler. */
    public MessageReply call(NeedReplyMessage msg) {
        CompletableFuture<MessageReply> future = new CompletableFuture<>();
        send(msg, new CloudBusCallBack(null) {
            @Override
            public void run(MessageReply reply) {
                future.complete(reply);
            }
        });
        try {
            return future.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            // On a timeout or interrupt the callback is removed, so a reply that arrives late is
            // dropped.
            waiting.remove(msg.getId());
            MessageReply reply = new MessageReply();
            reply.setError(Platform.operr("no reply to %s in time: %s", msg.getClass().getName(), e));
            return reply;
        }
    }

    public void reply(Message msg, MessageReply reply) {
        CloudBusCallBack callBack = waiting.remove(msg.getId());
        // A message sent without a callback, or answered a second time, ends here.
        if (callBack == null) {
            return;
        }
        workers.execute(() -> AsyncBackupAspect.run(callBack.getBackups(), () -> callBack.run(reply)));
    }

    /** Replies an error in the reply class named after the message (XxxMsg answers XxxReply), or a plain MessageReply. */
    public void replyError(Message msg, ErrorCode error) {
        MessageReply reply = createReply(msg);
        reply.setError(error);
        reply(msg, reply);
    }

    public static MessageReply createReply(Message msg) {
        // E.g. a.b.CreateVolumeMsg becomes a.b.CreateVolumeReply. A name with neither ending stays
        // unchanged, and the ClassCastException that follows, or a missing class, gives a plain
        // MessageReply.
        String name = msg.getClass().getName().replaceAll("(Msg|Message)$", "Reply");
        try {
            Constructor<?> ctor = Class.forName(name).getDeclaredConstructor();
            ctor.setAccessible(true);
            return (MessageReply) ctor.newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return new MessageReply();
        }
    }
}
