/*
 * Does nothing: execute takes no arguments and its body is empty.
 */
package net.mcreator.fnafvirusmod.procedures;

public class CrawlOnKeyReleasedProcedure {
    public static void execute() {
    }
}
