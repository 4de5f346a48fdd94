// Stand-in for the game's Path: a list of nodes, the index of the next one and the target.
package net.minecraft;

import java.util.List;

public class class_11 {
    private final List<class_9> nodes;
    private int currentNodeIndex;
    private final class_2338 target;
    private final boolean reachesTarget;

    public class_11(List<class_9> nodes, class_2338 target, boolean reachesTarget) {
        this.nodes = nodes;
        this.target = target;
        this.reachesTarget = reachesTarget;
    }

    public void method_44() {
        ++currentNodeIndex;
    }

    public boolean method_46() {
        return currentNodeIndex >= nodes.size();
    }

    public class_9 method_45() {
        return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
    }

    public class_9 method_40(int index) {
        return nodes.get(index);
    }

    public int method_38() {
        return nodes.size();
    }

    public int method_39() {
        return currentNodeIndex;
    }

    public void method_42(int index) {
        this.currentNodeIndex = index;
    }

    public class_2338 method_31032(int index) {
        return nodes.get(index).method_22879();
    }

    public class_2338 method_31031() {
        return nodes.get(currentNodeIndex).method_22879();
    }

    public class_243 method_49(class_1297 entity) {
        class_9 n = nodes.get(currentNodeIndex);
        double w = (int) (entity.method_17681() + 1.0F) * 0.5;
        return new class_243(n.field_40 + w, n.field_39, n.field_38 + w);
    }

    public boolean method_41(class_11 other) {
        return other != null && other.nodes.equals(nodes);
    }

    public boolean method_21655() {
        return reachesTarget;
    }

    public class_2338 method_48() {
        return target;
    }
}
