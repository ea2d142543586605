// Stand-in: Fabric Loader; weaves the mixins (real Mixin library), starts the mod, runs the game.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
	private static final ClassLoader HOST = Launcher.class.getClassLoader();
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

	/**
	 * Unlike Fabric Loader, which discovers mods across the game's folders, this reads one
	 * fabric.mod.json from the class path and weaves only Minecraft, Fabric API and mod classes.
	 */
	public static void main(String[] args) throws Exception {
		JsonObject mod = new JsonParser().parse(new InputStreamReader(HOST.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		MixinBootstrap.init();
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		IMixinTransformer transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		// Defines the game's, Fabric API's and the mod's classes, woven; leaves the rest to its parent.
		ClassLoader game = new ClassLoader(HOST) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|com\\.norvotro)\\..*")) {
					return super.loadClass(name, resolve);
				}
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
					loaded = defineClass(name, bytes, 0, bytes.length);
				}
				return loaded;
			}
		};
		for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) game.loadClass(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
		}
		for (JsonElement client : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) game.loadClass(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
		}
		game.loadClass("net.minecraft.Main").getMethod("run").invoke(null);
	}

	private static byte[] bytes(String name) throws ClassNotFoundException {
		try {
			return HOST.getResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
		} catch (Exception e) {
			throw new ClassNotFoundException(name);
		}
	}

	public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, flags);
		return node;
	}

	// Mixin's other questions, answered plainly.
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public String getPropertyString(IPropertyKey key, String fallback) { return getProperty(key, fallback); }
	public String getName() { return "Launcher"; }
	public boolean isValid() { return true; }
	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public IClassProvider getClassProvider() { return null; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return HOST.getResourceAsStream(name); }
}
