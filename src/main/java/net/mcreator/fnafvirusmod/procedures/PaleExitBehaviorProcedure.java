package net.mcreator.fnafvirusmod.procedures;

public class PaleExitBehaviorProcedure {
	public static void execute() {
	}
}
