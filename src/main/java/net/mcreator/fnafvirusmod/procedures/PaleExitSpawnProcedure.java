package net.mcreator.fnafvirusmod.procedures;

public class PaleExitSpawnProcedure {
	public static void execute() {
	}
}
