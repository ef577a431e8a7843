// Stand-in for the ad SDK's internals: an item with an order.
package ads.runtime.bridge;

public final class OrderedItem {
    public final int order;

    public OrderedItem(int order) {
        this.order = order;
    }
}
