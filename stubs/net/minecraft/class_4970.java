// Stand-in for the game's block base and its settings.
package net.minecraft;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    public abstract class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit);

    public void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Both setters ignore their arguments, while the game stores them on the settings.
         */
        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }
    }
}
