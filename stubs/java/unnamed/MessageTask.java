// Stands in for a renamed dispatched send (unknown): queues the message on its channel when run.
package unnamed;

public final class MessageTask implements Runnable {
    public final EventChannel channel;
    public final Message message;

    public MessageTask(EventChannel channel, Message message) {
        this.channel = channel;
        this.message = message;
    }

    @Override
    public void run() {
        channel.queue.addLast(message);
    }
}
