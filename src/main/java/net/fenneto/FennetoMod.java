/*
 * Fabric entry point that logs one info line when the mod initializes.
 */
package net.fenneto;

import net.fabricmc.api.ModInitializer;

import org.slf4j.LoggerFactory;

public class FennetoMod implements ModInitializer {
    /**
     * Also serves as the logger name for the startup message.
     */
    public static final String MOD_ID = "fenneto";
    
    @Override
    public void onInitialize() {
        LoggerFactory.getLogger(MOD_ID).info("Fenneto loaded");
    }
}
