// Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665) and its PickupPermission
// (class_1666): damage, criticality, pickup rule; a block hit sets it in the ground and stops it.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    public boolean field_7588;
    private double damage = 2.0;
    private boolean critical;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 shotFrom) {
        this(type, world);
        setOwner(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    @Override
    protected double getGravity() {
        return 0.05;
    }

    @Override
    public void method_5773() {
        // Once in the ground it only runs the base tick here, with no despawn timer and no falling
        // when the block goes, unlike Minecraft's arrows.
        if (field_7588) {
            method_5670();
            return;
        }
        super.method_5773();
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    public double getDamage() {
        return damage;
    }

    public void method_7439(boolean critical) {
        this.critical = critical;
    }

    public boolean isCritical() {
        return critical;
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        method_33574(hitResult.method_17784());
        method_18799(class_243.field_1353);
        field_7588 = true;
        method_5783(method_7440(), 1.0F, 1.0F);
    }

    @Override
    protected void method_7454(class_3966 hitResult) {
        // The critical flag adds no random bonus here, and a still projectile deals its full
        // damage rather than none, unlike Minecraft.
        float amount = (float) Math.ceil(method_18798().method_1027() > 0 ? Math.sqrt(method_18798().method_1027()) * damage : damage);
        hitResult.method_17782().method_5643(method_48923().method_48811(this, method_24921()), amount);
        method_31472();
    }

    protected class_3414 method_7440() {
        return new class_3414("entity.arrow.hit");
    }

    protected abstract class_1799 method_57314();

    protected class_1799 method_7445() {
        return method_57314();
    }

    @Override
    protected void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10556("inGround", field_7588);
        tag.putDouble("damage", damage);
        tag.method_10569("pickup", field_7572.ordinal());
    }

    @Override
    protected void method_5749(class_2487 tag) {
        super.method_5749(tag);
        field_7588 = tag.method_10577("inGround");
        damage = tag.getDouble("damage");
        field_7572 = class_1666.values()[tag.method_10550("pickup")];
    }

    public enum class_1666 {
        field_7592,
        field_7593,
        field_7594
    }
}
