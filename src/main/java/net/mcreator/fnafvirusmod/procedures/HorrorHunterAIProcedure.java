/*
 * Runs the per-call AI for one hunting Mob and decides whether a natural spawn may happen. execute
 * faces the nearest player, chases while the navigator returns a path whose m_77403_ is true, and
 * otherwise escalates in a fixed order: it stands still, then searches rooms door by door with a
 * flood fill, then walks to the closest reachable spot near the player, and finally tunnels,
 * bridges or pillars toward the player. A static activeMonsterId lets only one such mob run at a
 * time, and claimOrReplaceActiveMonster decides whether a newcomer is removed or takes over. Each
 * mob's progress lives in static maps keyed by its m_20148_ UUID, and clearMemory and
 * clearTargetAndForgetHuntForNow wipe every one of those maps. canNaturalFredbearSpawn gates
 * spawns with a shared cooldown, a short reservation window and a breadth-first walkability search
 * toward the nearest eligible player.
 */
package net.mcreator.fnafvirusmod.procedures;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HorrorHunterAIProcedure {

    /**
     * Inflation of the box used to find the hunted player, and also the longest ray
     * canSeePointThroughPlayerVisibleBlocks will trace.
     */
    private static final double SEARCH_RANGE = 96.0D;
    /**
     * Larger box used only for facing, so the mob keeps turning toward players well outside the
     * hunting range.
     */
    private static final double FACE_RANGE = 256.0D;
    /**
     * Used twice: it inflates a cube-shaped box and also caps the squared distance at 2304. The
     * second check trims the cube's corners, so a player at horizontal offset (40, 40) is inside
     * the box but fails because 1600 + 1600 > 2304.
     */
    private static final double NATURAL_SPAWN_PLAYER_RANGE = 48.0D;
    private static final int NATURAL_SPAWN_MAX_VERTICAL_DIFFERENCE = 16;
    /**
     * Caps how many positions the spawn-route search dequeues, which bounds its cost whether or
     * not a route exists.
     */
    private static final int NATURAL_SPAWN_ROUTE_MAX_NODES = 1800;
    /**
     * Every route position must lie within this distance of both the spawn point and the player,
     * compared as squares against 6400.
     */
    private static final int NATURAL_SPAWN_ROUTE_MAX_DISTANCE = 80;
    private static final double SEARCH_RADIUS_AROUND_PLAYER = 25.0D;

    private static final double CHASE_SPEED = 1.35D;
    private static final double SEARCH_SPEED = 1.05D;
    /**
     * Chasing and door searching run only when the mob's f_19797_ counter is a multiple of 8. Path
     * checks in execute still run on every call.
     */
    private static final int AI_CHECK_INTERVAL = 8;

    /**
     * Number of consecutive calls without a path that the mob spends standing still before it
     * starts searching or breaking blocks.
     */
    private static final int NO_PATH_NOTICE_DELAY = 200;
    /**
     * Added to the m_46467_ value when a hunt ends because the target fails m_6084_.
     */
    private static final int NATURAL_SPAWN_COOLDOWN_TICKS = 36000;

    private static final int BUILD_BLOCKS_PER_ACTION = 4;
    private static final int DRILL_BLOCKS_PER_ACTION = 4;

    /**
     * Half-size of the cube scanned for doors around the player, and the radius (196 when squared)
     * that bounds each room flood fill around its door.
     */
    private static final int ROOM_SEARCH_RADIUS = 14;
    /**
     * The flood fill stops taking new spots once this many have been collected.
     */
    private static final int ROOM_SEARCH_MAX_SPOTS = 180;
    /**
     * A flood fill that yields fewer spots than this falls back to a wider cube scan that does not
     * require connectivity.
     */
    private static final int ROOM_FALLBACK_MIN_SPOTS = 8;

    /**
     * A shaft cleared above or below the mob is 3 by 3 columns, because the side radius is 1, and
     * 10 blocks deep in either direction.
     */
    private static final int TOWER_CLEAR_HEIGHT = 10;
    private static final int TOWER_CLEAR_DOWN_DEPTH = 10;
    private static final int TOWER_CLEAR_SIDE_RADIUS = 1;

    /**
     * Radius of the ring scan for approach spots. A cached spot is dropped once its squared
     * distance to the player exceeds 625.
     */
    private static final int APPROACH_SCAN_RADIUS = 25;

    /**
     * Compared against m_20280_. Within 12 blocks the mob cuts a single-width entry; farther away
     * it cuts a two-wide tunnel four steps long.
     */
    private static final double CLOSE_ENCLOSURE_DRILL_DISTANCE_SQR = 12.0D * 12.0D;
    /**
     * Spacing between samples along a sight ray. Smaller values test more blocks per ray.
     */
    private static final double VISUAL_RAY_STEP = 0.35D;

    private static final String FORCED_SPAWN_TAG = "fredbear_forced_spawn";
    private static final String NATURAL_SPAWN_TAG = "fredbear_natural_spawn";

    /**
     * Several loops return the first match, so NORTH, SOUTH, EAST and WEST are tried in that
     * order.
     */
    private static final Direction[] HORIZONTAL_DIRECTIONS = {
            Direction.NORTH,
            Direction.SOUTH,
            Direction.EAST,
            Direction.WEST
    };

    /**
     * The eight horizontal neighbours, diagonals included, that the room flood fill expands to.
     */
    private static final int[][] ROOM_NEIGHBOR_OFFSETS = {
            {1, 0},
            {-1, 0},
            {0, 1},
            {0, -1},
            {1, 1},
            {1, -1},
            {-1, 1},
            {-1, -1}
    };

    /**
     * All state is static, so one active slot and one set of maps are shared by every mob and
     * every level in the running game. A null value means no mob holds the slot; clearMemory
     * resets it when the matching UUID is forgotten.
     */
    private static UUID activeMonsterId = null;
    /**
     * Holds -1 until the first cooldown starts, and isNaturalSpawnCooldownActive treats any value
     * of 0 or less as no cooldown.
     */
    private static long nextNaturalSpawnAllowedGameTime = -1L;
    /**
     * Set 100 units of m_46467_ ahead after an approved spawn, so any further approval check
     * inside that window returns false.
     */
    private static long naturalSpawnReservedUntilGameTime = -1L;

    /**
     * Counts consecutive calls without a path for each mob. It is removed, and so effectively
     * reset to 0, whenever a path exists.
     */
    private static final Map<UUID, Integer> noPathNoticeTicks = new HashMap<UUID, Integer>();
    private static final Map<UUID, Set<BlockPos>> visitedSearchSpots = new HashMap<UUID, Set<BlockPos>>();
    private static final Map<UUID, BlockPos> currentSearchSpot = new HashMap<UUID, BlockPos>();
    /**
     * Cached approach target near the player, reused across calls until it is missing, too far
     * from the player or no longer reachable.
     */
    private static final Map<UUID, BlockPos> closestApproachSpot = new HashMap<UUID, BlockPos>();
    private static final Map<UUID, Boolean> hasFoundPlayer = new HashMap<UUID, Boolean>();
    /**
     * While true, handleNoPathEmergencyAfterDelay skips the same-level strategies and goes
     * straight to pillar and bridge mode, even if the heights later match.
     */
    private static final Map<UUID, Boolean> towerMode = new HashMap<UUID, Boolean>();

    /**
     * Doors whose room has been fully searched. They are excluded from door selection until the
     * mob's memory is cleared.
     */
    private static final Map<UUID, Set<BlockPos>> searchedRoomDoors = new HashMap<UUID, Set<BlockPos>>();
    /**
     * Other doors seen at the edges of flood-filled rooms. They are tried before the wide scan
     * around the player.
     */
    private static final Map<UUID, Set<BlockPos>> discoveredRoomDoors = new HashMap<UUID, Set<BlockPos>>();
    private static final Map<UUID, BlockPos> currentRoomDoor = new HashMap<UUID, BlockPos>();
    private static final Map<UUID, BlockPos> currentRoomSearchSpot = new HashMap<UUID, BlockPos>();
    private static final Map<UUID, Set<BlockPos>> currentRoomVisitedSpots = new HashMap<UUID, Set<BlockPos>>();

    /**
     * Public entry that only turns the entity toward the nearest player that fails m_5833_ inside
     * the FACE_RANGE box, returning early for a non-Level world or a null entity.
     */
    public static void forceModelFaceNearestPlayer(LevelAccessor world, Entity entity) {
        if (!(world instanceof Level level))
            return;
        if (entity == null)
            return;

        Player nearest = findNearestPlayerForFacing(level, entity);

        if (nearest != null) {
            faceEntity(entity, nearest);
        }
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (!(world instanceof Level level))
            return;

        if (!(entity instanceof Mob mob))
            return;

        // Facing runs before the f_46443_ check, so the turn happens even on calls where the rest
        // of the AI is skipped.
        forceModelFaceNearestPlayer(world, entity);

        if (level.f_46443_)
            return;

        // A refused newcomer is removed without starting the natural cooldown, so a forced or
        // rejected duplicate does not delay later natural spawns.
        if (!claimOrReplaceActiveMonster(level, entity)) {
            despawnWithoutCooldown(entity);
            return;
        }

        // Players that fail m_6084_ are not filtered here, because isPlayerHiddenUnderBed returns
        // false for them. That lets the next check see a nearest player who fails m_6084_.
        Player target = findNearestPlayerIncludingDead(level, entity);

        // With nobody in range the mob stays alive but drops its target and forgets all search
        // progress.
        if (target == null) {
            clearTargetAndForgetHuntForNow(mob);
            return;
        }

        // Only the nearest player is tested. If that player fails m_6084_, the hunt ends even if
        // another player is farther away, and the monster is removed and starts the shared natural
        // cooldown.
        if (!target.m_6084_()) {
            despawnAndStartNaturalCooldown(level, entity);
            return;
        }

        if (isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return;
        }

        faceEntity(entity, target);
        // Opens anything with the f_61446_ property within 2 blocks of the mob on every call, so
        // doors never block the path the navigator computes next.
        openDoorsAndTrapdoors(level, entity.m_20183_(), 2);

        UUID id = entity.m_20148_();

        boolean canPathfindToPlayerNow = canReach(mob, target);

        // A reachable player cancels every escalation: the no-path counter, tower mode and the
        // cached approach spot are all dropped, so a later loss of path starts again from the
        // waiting stage.
        if (canPathfindToPlayerNow) {
            noPathNoticeTicks.remove(id);
            towerMode.remove(id);
            closestApproachSpot.remove(id);

            if (entity.f_19797_ % AI_CHECK_INTERVAL == 0) {
                chase(mob, target);
            }

            faceEntity(entity, target);
            return;
        }

        // Waiting stage. The counter goes from 0 up to 200 over 200 calls during which the mob is
        // held still; on the 201st consecutive call without a path, the value 200 fails the check
        // and escalation begins.
        int ticksWithoutPath = noPathNoticeTicks.getOrDefault(id, 0);

        if (ticksWithoutPath < NO_PATH_NOTICE_DELAY) {
            noPathNoticeTicks.put(id, ticksWithoutPath + 1);
            // Stops navigation with m_26573_ and zeroes the x and z passed to m_20334_ while
            // keeping the current f_82480_ of m_20184_.
            mob.m_21573_().m_26573_();
            mob.m_20334_(0.0D, mob.m_20184_().f_82480_, 0.0D);
            faceEntity(entity, target);
            return;
        }

        hasFoundPlayer.put(id, true);

        // The door and room search is throttled to every eighth call because it scans thousands of
        // block positions and may compute several paths.
        if (entity.f_19797_ % AI_CHECK_INTERVAL == 0) {
            if (moveToDoorAndFloodSearch(level, mob, target)) {
                faceEntity(entity, target);
                return;
            }
        }

        // Runs on every call, including the calls where the throttled room search did not run or
        // returned false.
        if (approachClosestReachableSpotBeforeBreaking(level, mob, target)) {
            faceEntity(entity, target);
            return;
        }

        // Reached only when no door search applied and no approach spot is left to walk to. This
        // is where blocks start being broken or placed.
        handleNoPathEmergencyAfterDelay(level, mob, target);
        faceEntity(entity, target);
    }

    /**
     * Returns true when it has acted this call: it dropped the hunt because of a bed, chased a
     * reachable player, or walked toward an approach spot. It returns false when no reachable spot
     * exists or the mob is already within a m_123331_ value of 4 of the spot, which tells callers
     * to move on to breaking blocks.
     */
    private static boolean approachClosestReachableSpotBeforeBreaking(Level level, Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return true;
        }

        UUID id = mob.m_20148_();

        if (canReach(mob, target)) {
            noPathNoticeTicks.remove(id);
            closestApproachSpot.remove(id);
            towerMode.remove(id);
            chase(mob, target);
            return true;
        }

        BlockPos cached = closestApproachSpot.get(id);

        // The cached spot is replaced when it is missing, when the player has moved so that its
        // squared distance from the player exceeds 625, or when the navigator can no longer reach
        // it. This keeps path searches low while the player stays put.
        boolean needsNewSpot = cached == null
                || cached.m_123331_(target.m_20183_()) > APPROACH_SCAN_RADIUS * APPROACH_SCAN_RADIUS
                || !canReachPosition(mob, cached);

        if (needsNewSpot) {
            cached = findClosestReachableSpotNearPlayer(level, mob, target);

            if (cached != null) {
                closestApproachSpot.put(id, cached);
            } else {
                closestApproachSpot.remove(id);
            }
        }

        if (cached == null)
            return false;

        double distanceToApproachSpot = mob.m_20183_().m_123331_(cached);

        // Walking is only worth it while the mob is not yet at the spot. Once within the
        // threshold, the caller falls through to block breaking from this closest point.
        if (distanceToApproachSpot > 4.0D) {
            towerMode.remove(id);
            moveToSpot(mob, cached, SEARCH_SPEED);
            faceEntity(mob, target);
            return true;
        }

        return false;
    }

    /**
     * Scans square rings of growing radius around the player, 9 heights per cell. Each cell is
     * snapped to standable ground and kept only if the mob can path there. The score is squared
     * distance to the player plus 0.02 times squared distance from the mob. Example: a spot at 4
     * from the player and 400 from the mob scores 12, while one at 9 and 25 scores 9.5 and wins.
     */
    private static BlockPos findClosestReachableSpotNearPlayer(Level level, Mob mob, Player target) {
        BlockPos playerPos = target.m_20183_();

        BlockPos best = null;
        double bestScore = Double.MAX_VALUE;

        for (int radius = 1; radius <= APPROACH_SCAN_RADIUS; radius++) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // Keeps only cells on the ring's edge. At radius 2, (1, 0) is skipped because
                    // neither coordinate reaches 2, so each ring adds only new cells.
                    if (Math.abs(dx) != radius && Math.abs(dz) != radius)
                        continue;

                    for (int dy = -4; dy <= 4; dy++) {
                        BlockPos raw = playerPos.m_7918_(dx, dy, dz);

                        if (raw.m_123331_(playerPos) > APPROACH_SCAN_RADIUS * APPROACH_SCAN_RADIUS)
                            continue;

                        BlockPos walkable = findWalkableGroundNear(level, raw);

                        if (walkable == null)
                            continue;

                        if (!canReachPosition(mob, walkable))
                            continue;

                        double score = walkable.m_123331_(playerPos)
                                + mob.m_20183_().m_123331_(walkable) * 0.02D;

                        if (score < bestScore) {
                            bestScore = score;
                            best = walkable;
                        }
                    }
                }
            }

            // The early exit is checked only after a whole ring is done. A spot within squared
            // distance 9 of the player ends the scan; otherwise the best from all 25 rings is
            // returned.
            if (best != null && best.m_123331_(playerPos) <= 9.0D) {
                return best;
            }
        }

        return best;
    }

    /**
     * Last-resort strategy chooser, always returning true. It re-checks reachability and approach
     * spots first, so breaking or building happens only when neither applies.
     */
    private static boolean handleNoPathEmergencyAfterDelay(Level level, Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return true;
        }

        faceEntity(mob, target);

        if (canReach(mob, target)) {
            noPathNoticeTicks.remove(mob.m_20148_());
            towerMode.remove(mob.m_20148_());
            closestApproachSpot.remove(mob.m_20148_());
            chase(mob, target);
            faceEntity(mob, target);
            return true;
        }

        if (approachClosestReachableSpotBeforeBreaking(level, mob, target)) {
            faceEntity(mob, target);
            return true;
        }

        hasFoundPlayer.put(mob.m_20148_(), true);

        // Positive when the player stands higher. Only block-position y values are compared, so
        // half-block heights are rounded away first.
        int verticalDifference = target.m_20183_().m_123342_() - mob.m_20183_().m_123342_();

        // Same-level case, within one block vertically and not already towering. A player that
        // cannot be seen through see-through blocks is drilled toward. A visible player with no
        // reachable ground within 25 blocks is bridged toward. Otherwise the mob drills and
        // chases.
        if (verticalDifference <= 1 && verticalDifference >= -1 && !towerMode.getOrDefault(mob.m_20148_(), false)) {
            boolean canVisuallyDetectPlayer = canSeeThroughPlayerVisibleBlocks(level, mob, target);
            boolean canPathfindWithin25 = canReachAnySpotWithin25Blocks(level, mob, target);

            if (!canVisuallyDetectPlayer) {
                drillCarefulEntryTowardTarget(level, mob, target);
                chase(mob, target);
                faceEntity(mob, target);
                return true;
            }

            if (!canPathfindWithin25) {
                buildFastBridgeAndStepTowardPlayer(level, mob, target);
                faceEntity(mob, target);
                return true;
            }

            drillCarefulEntryTowardTarget(level, mob, target);
            chase(mob, target);

            faceEntity(mob, target);
            return true;
        }

        // Any larger height gap switches to tower mode, which stays on until
        // handleTowerPillarAndBridgeMode or a successful path check removes it.
        towerMode.put(mob.m_20148_(), true);
        handleTowerPillarAndBridgeMode(level, mob, target);
        faceEntity(mob, target);
        return true;
    }

    /**
     * Decides whether this entity may run. A natural spawn during the cooldown is refused first,
     * even if it already holds the slot. The slot holder or the first claimer is accepted. A
     * newcomer takes over when the old holder cannot be found or fails the m_213877_ or m_6084_
     * checks, and a forced spawn takes over by removing the live holder. Any other newcomer is
     * refused, and execute then removes it.
     */
    private static boolean claimOrReplaceActiveMonster(Level level, Entity entity) {
        UUID id = entity.m_20148_();

        if (isNaturalSpawn(entity) && isNaturalSpawnCooldownActive(level)) {
            return false;
        }

        if (activeMonsterId == null) {
            activeMonsterId = id;
            return true;
        }

        if (activeMonsterId.equals(id)) {
            return true;
        }

        Entity oldActive = findEntityByUUID(level, activeMonsterId);

        // The dead or missing holder's memory is wiped, which also frees the slot, before the
        // newcomer is considered.
        if (oldActive == null || oldActive.m_213877_() || !oldActive.m_6084_()) {
            clearMemory(activeMonsterId);

            if (isNaturalSpawn(entity) && isNaturalSpawnCooldownActive(level)) {
                return false;
            }

            activeMonsterId = id;
            return true;
        }

        if (isForcedSpawn(entity)) {
            clearMemory(oldActive.m_20148_());
            // The old holder is removed with m_146870_ only after its memory is wiped, so no stale
            // per-mob state is left behind.
            oldActive.m_146870_();
            activeMonsterId = id;
            return true;
        }

        return false;
    }

    private static boolean isForcedSpawn(Entity entity) {
        return entity.m_19880_().contains(FORCED_SPAWN_TAG);
    }

    /**
     * Any entity without FORCED_SPAWN_TAG counts as natural, whether or not it carries
     * NATURAL_SPAWN_TAG.
     */
    private static boolean isNaturalSpawn(Entity entity) {
        if (entity.m_19880_().contains(FORCED_SPAWN_TAG)) {
            return false;
        }

        if (entity.m_19880_().contains(NATURAL_SPAWN_TAG)) {
            return true;
        }

        return true;
    }

    private static boolean isNaturalSpawnCooldownActive(Level level) {
        // Example: a cooldown started when m_46467_ was 1000 sets the limit to 37000, so the
        // cooldown is active for values 1000 through 36999.
        return nextNaturalSpawnAllowedGameTime > 0L && level.m_46467_() < nextNaturalSpawnAllowedGameTime;
    }

    private static void startNaturalSpawnCooldown(Level level) {
        nextNaturalSpawnAllowedGameTime = level.m_46467_() + NATURAL_SPAWN_COOLDOWN_TICKS;
    }

    /**
     * Spawn gate for natural spawns, checked in a fixed order: client-side levels and active
     * cooldowns are rejected, then any pending reservation, then a live holder of the active slot
     * found in any server level. After that the spawn position must be walkable, a player that
     * passes m_6084_ and is neither m_5833_ nor next to a bed must be within range and within 16
     * blocks of height, and a non-breaking route must reach that player.
     */
    public static boolean canNaturalFredbearSpawn(LevelAccessor world, double x, double y, double z) {
        if (!(world instanceof Level level))
            return false;

        if (level.f_46443_)
            return false;

        if (isNaturalSpawnCooldownActive(level))
            return false;

        if (naturalSpawnReservedUntilGameTime > level.m_46467_())
            return false;

        if (activeMonsterId != null) {
            Entity active = findEntityByUUID(level, activeMonsterId);

            if (active != null && !active.m_213877_() && active.m_6084_()) {
                return false;
            }

            // A recorded holder that is missing or fails the checks is forgotten here, so the slot
            // frees itself without waiting for execute.
            clearMemory(activeMonsterId);
        }

        BlockPos spawnPos = BlockPos.m_274561_(x, y, z);

        if (!isWalkableSpot(level, spawnPos)) {
            return false;
        }

        Player nearest = findNearestAlivePlayerWithin(level, spawnPos, NATURAL_SPAWN_PLAYER_RANGE);

        if (nearest == null) {
            return false;
        }

        if (spawnPos.m_123331_(nearest.m_20183_()) > NATURAL_SPAWN_PLAYER_RANGE * NATURAL_SPAWN_PLAYER_RANGE) {
            return false;
        }

        if (Math.abs(nearest.m_20183_().m_123342_() - spawnPos.m_123342_()) > NATURAL_SPAWN_MAX_VERTICAL_DIFFERENCE) {
            return false;
        }

        if (!hasSimpleNonBreakingRouteToPlayer(level, spawnPos, nearest)) {
            return false;
        }

        // Reserving the window only on approval means failed checks never block other candidate
        // positions.
        naturalSpawnReservedUntilGameTime = level.m_46467_() + 100L;

        return true;
    }

    /**
     * Breadth-first search across horizontal neighbours with steps of up to one block up or down.
     * It stops at the first position close enough to the player and gives up after 1800 dequeued
     * positions or when the queue empties. Unlike the mob's own movement checks, closed doors and
     * trapdoors count as passable here, matching execute, which opens them near the mob on every
     * call.
     */
    private static boolean hasSimpleNonBreakingRouteToPlayer(Level level, BlockPos spawnPos, Player player) {
        // A spawn point that is not itself standable is snapped to ground from 4 above to 8 below
        // it; if nothing is standable, there is no route.
        BlockPos start = isWalkableSpot(level, spawnPos) ? spawnPos : findWalkableGroundNear(level, spawnPos);

        if (start == null) {
            return false;
        }

        BlockPos targetPos = player.m_20183_();
        ArrayDeque<BlockPos> queue = new ArrayDeque<BlockPos>();
        Set<BlockPos> seen = new HashSet<BlockPos>();

        queue.add(start);
        seen.add(start);

        int checkedNodes = 0;

        while (!queue.isEmpty() && checkedNodes < NATURAL_SPAWN_ROUTE_MAX_NODES) {
            BlockPos current = queue.poll();
            checkedNodes++;

            // The goal test runs when a position is dequeued, so the start itself succeeds when it
            // already lies near the player.
            if (isRouteCloseEnoughToPlayer(current, player)) {
                return true;
            }

            for (Direction direction : HORIZONTAL_DIRECTIONS) {
                for (int dy = -1; dy <= 1; dy++) {
                    BlockPos candidate = current.m_121945_(direction).m_7918_(0, dy, 0);

                    // Positions are marked seen when they are queued, not when they are dequeued,
                    // so no position enters the queue twice.
                    if (seen.contains(candidate))
                        continue;

                    if (candidate.m_123331_(spawnPos) > NATURAL_SPAWN_ROUTE_MAX_DISTANCE * NATURAL_SPAWN_ROUTE_MAX_DISTANCE)
                        continue;

                    if (candidate.m_123331_(targetPos) > NATURAL_SPAWN_ROUTE_MAX_DISTANCE * NATURAL_SPAWN_ROUTE_MAX_DISTANCE)
                        continue;

                    if (Math.abs(candidate.m_123342_() - targetPos.m_123342_()) > NATURAL_SPAWN_MAX_VERTICAL_DIFFERENCE)
                        continue;

                    if (!isRouteWalkableSpot(level, candidate))
                        continue;

                    if (!isRouteStepClear(level, current, candidate))
                        continue;

                    seen.add(candidate);
                    queue.add(candidate);
                }
            }
        }

        return false;
    }

    /**
     * Close enough means at most 2 blocks of height difference and a squared distance of at most
     * 9, about three blocks.
     */
    private static boolean isRouteCloseEnoughToPlayer(BlockPos pos, Player player) {
        BlockPos playerPos = player.m_20183_();

        if (Math.abs(pos.m_123342_() - playerPos.m_123342_()) > 2) {
            return false;
        }

        return pos.m_123331_(playerPos) <= 9.0D;
    }

    private static boolean isRouteWalkableSpot(Level level, BlockPos pos) {
        BlockState belowState = level.m_8055_(pos.m_7495_());
        BlockState feetState = level.m_8055_(pos);
        BlockState headState = level.m_8055_(pos.m_7494_());

        // A route position needs a floor that is not m_60795_ and passes m_60838_, plus feet and
        // head cells that are open or hold a door or trapdoor.
        return !belowState.m_60795_()
                && belowState.m_60838_(level, pos.m_7495_())
                && isRoutePassableOrOpenable(level, pos, feetState)
                && isRoutePassableOrOpenable(level, pos.m_7494_(), headState);
    }

    /**
     * Stepping up one block also needs the cell two above the starting position to be open,
     * because the head rises into it during the step. Level moves and downward steps need no extra
     * check.
     */
    private static boolean isRouteStepClear(Level level, BlockPos from, BlockPos to) {
        if (to.m_123342_() > from.m_123342_()) {
            BlockPos highHead = from.m_6630_(2);

            if (!isRoutePassableOrOpenable(level, highHead, level.m_8055_(highHead))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Differs from isPassableForBody in two ways: a state whose m_60819_ fails m_76178_ blocks a
     * route here but is passable there, and any door or trapdoor passes here regardless of its
     * f_61446_ value.
     */
    private static boolean isRoutePassableOrOpenable(Level level, BlockPos pos, BlockState state) {
        if (state.m_60795_()) {
            return true;
        }

        if (!state.m_60819_().m_76178_()) {
            return false;
        }

        Block block = state.m_60734_();

        if (block instanceof DoorBlock || block instanceof TrapDoorBlock) {
            return true;
        }

        return !state.m_60838_(level, pos);
    }

    private static Player findNearestPlayerForFacing(Level level, Entity entity) {
        return level.m_6443_(
                Player.class,
                new AABB(entity.m_20183_()).m_82400_(FACE_RANGE),
                player -> !player.m_5833_()
        ).stream().min(Comparator.comparingDouble(player -> player.m_20280_(entity))).orElse(null);
    }

    /**
     * Ranks players by m_20275_ to the centre of the block's bottom face (x + 0.5, y, z + 0.5).
     * Candidates must pass m_6084_, fail m_5833_ and not be next to a bed.
     */
    private static Player findNearestAlivePlayerWithin(Level level, BlockPos pos, double range) {
        return level.m_6443_(
                Player.class,
                new AABB(pos).m_82400_(range),
                player -> player.m_6084_()
                        && !player.m_5833_()
                        && !isPlayerHiddenUnderBed(level, player)
        ).stream().min(Comparator.comparingDouble(player -> player.m_20275_(
                pos.m_123341_() + 0.5D,
                pos.m_123342_(),
                pos.m_123343_() + 0.5D
        ))).orElse(null);
    }

    /**
     * Vertical pursuit, always returning true. A higher player makes the mob clear a shaft above
     * and raise itself one block on a new support. A lower player makes it clear a shaft below and
     * sink one block when there is room. At the same height it bridges until it is within 1.5
     * blocks horizontally, then leaves tower mode and chases.
     */
    private static boolean handleTowerPillarAndBridgeMode(Level level, Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return true;
        }

        UUID id = mob.m_20148_();

        faceEntity(mob, target);

        if (canReach(mob, target)) {
            noPathNoticeTicks.remove(id);
            towerMode.remove(id);
            closestApproachSpot.remove(id);
            chase(mob, target);
            faceEntity(mob, target);
            return true;
        }

        if (approachClosestReachableSpotBeforeBreaking(level, mob, target)) {
            faceEntity(mob, target);
            return true;
        }

        int mobY = mob.m_20183_().m_123342_();
        int targetY = target.m_20183_().m_123342_();

        if (targetY > mobY) {
            // The shaft is cleared first so the raised body does not end up inside blocks.
            clearTowerShaftAbove(level, mob.m_20183_());

            BlockPos supportBlock = mob.m_20183_();
            // The support goes at the mob's current block position, and m_6021_ then gets the same
            // x and z with y raised by 1, so the new block ends up beneath the mob.
            placeCobblestoneIfNeeded(level, supportBlock);

            mob.m_21573_().m_26573_();
            mob.m_20334_(0.0D, 0.0D, 0.0D);
            mob.m_6021_(mob.m_20185_(), mob.m_20186_() + 1.0D, mob.m_20189_());
            
            faceEntity(mob, target);
            return true;
        }

        if (targetY < mobY) {
            clearTowerShaftBelow(level, mob.m_20183_());

            // nextFeet is one block below the mob, while nextHead and nextTop are the mob's
            // current feet and head cells. All three must be passable before the mob drops,
            // otherwise it stays where it is for this call.
            BlockPos nextFeet = mob.m_20183_().m_7495_();
            BlockPos nextHead = nextFeet.m_7494_();
            BlockPos nextTop = nextFeet.m_6630_(2);

            boolean canMoveDown = isPassableForBody(level, nextFeet, level.m_8055_(nextFeet))
                    && isPassableForBody(level, nextHead, level.m_8055_(nextHead))
                    && isPassableForBody(level, nextTop, level.m_8055_(nextTop));

            mob.m_21573_().m_26573_();
            mob.m_20334_(0.0D, 0.0D, 0.0D);

            if (canMoveDown) {
                mob.m_6021_(mob.m_20185_(), mob.m_20186_() - 1.0D, mob.m_20189_());
            }

            faceEntity(mob, target);
            return true;
        }

        double dx = target.m_20185_() - mob.m_20185_();
        double dz = target.m_20189_() - mob.m_20189_();
        double horizontalDistanceSqr = dx * dx + dz * dz;

        // Horizontal distance is compared as a square against 2.25. Example: offsets dx = 1 and dz
        // = 1 give 2, so the mob chases; dx = 2 gives 4, so it keeps bridging.
        if (horizontalDistanceSqr > 1.5D * 1.5D) {
            buildFastBridgeAndStepTowardPlayer(level, mob, target);
            faceEntity(mob, target);
            return true;
        }

        towerMode.remove(id);
        chase(mob, target);

        faceEntity(mob, target);
        return true;
    }

    /**
     * Clears a 3 by 3 column of 90 positions from 1 to 10 blocks above the mob. Each position goes
     * through clearTunnelBlock, so protected and spared blocks stay.
     */
    private static void clearTowerShaftAbove(Level level, BlockPos mobPos) {
        for (int dy = 1; dy <= TOWER_CLEAR_HEIGHT; dy++) {
            for (int dx = -TOWER_CLEAR_SIDE_RADIUS; dx <= TOWER_CLEAR_SIDE_RADIUS; dx++) {
                for (int dz = -TOWER_CLEAR_SIDE_RADIUS; dz <= TOWER_CLEAR_SIDE_RADIUS; dz++) {
                    clearTunnelBlock(level, mobPos.m_7918_(dx, dy, dz));
                }
            }
        }
    }

    /**
     * Same 90-position column below the mob, followed by a sweep of soft obstacles starting one
     * block under its feet.
     */
    private static void clearTowerShaftBelow(Level level, BlockPos mobPos) {
        for (int dy = 1; dy <= TOWER_CLEAR_DOWN_DEPTH; dy++) {
            for (int dx = -TOWER_CLEAR_SIDE_RADIUS; dx <= TOWER_CLEAR_SIDE_RADIUS; dx++) {
                for (int dz = -TOWER_CLEAR_SIDE_RADIUS; dz <= TOWER_CLEAR_SIDE_RADIUS; dz++) {
                    clearTunnelBlock(level, mobPos.m_7918_(dx, -dy, dz));
                }
            }
        }

        clearMoveThroughObstacles(level, mobPos.m_7495_());
    }

    /**
     * Searches every level of the server first, so an entity that has changed level is still
     * found. The given level is used only when there is no server.
     */
    private static Entity findEntityByUUID(Level level, UUID id) {
        if (id == null)
            return null;

        MinecraftServer server = level.m_7654_();

        if (server != null) {
            for (ServerLevel serverLevel : server.m_129785_()) {
                Entity found = serverLevel.m_8791_(id);

                if (found != null) {
                    return found;
                }
            }
        }

        if (level instanceof ServerLevel serverLevel) {
            return serverLevel.m_8791_(id);
        }

        return null;
    }

    /**
     * Memory is cleared first, which frees the active slot, then the cooldown starts and the
     * entity is removed with m_146870_.
     */
    private static void despawnAndStartNaturalCooldown(Level level, Entity entity) {
        clearMemory(entity);
        startNaturalSpawnCooldown(level);
        entity.m_146870_();
    }

    /**
     * Frees the slot and the maps without touching the cooldown. m_146870_ is skipped when
     * m_213877_ is already true.
     */
    private static void despawnWithoutCooldown(Entity entity) {
        clearMemory(entity.m_20148_());

        if (!entity.m_213877_()) {
            entity.m_146870_();
        }
    }

    /**
     * Box search around the mob that leaves out m_5833_ players and bed-adjacent ones, returning
     * the one with the smallest m_20280_ or null.
     */
    private static Player findNearestPlayerIncludingDead(Level level, Entity entity) {
        return level.m_6443_(
                Player.class,
                new AABB(entity.m_20183_()).m_82400_(SEARCH_RANGE),
                player -> !player.m_5833_()
                        && !isPlayerHiddenUnderBed(level, player)
        ).stream().min(Comparator.comparingDouble(player -> player.m_20280_(entity))).orElse(null);
    }

    /**
     * Turns the mob from its m_146892_ point toward the target's. Yaw is atan2(dz, dx) in degrees
     * minus 90, and pitch is the negated elevation angle. Example: a target straight along +z
     * gives atan2(5, 0) = 90, so the yaw is 0; a target straight along +x gives a yaw of -90; a
     * higher target gives a negative pitch.
     */
    private static void faceEntity(Entity entity, Entity target) {
        Vec3 from = entity.m_146892_();
        Vec3 to = target.m_146892_();

        double dx = to.f_82479_ - from.f_82479_;
        double dy = to.f_82480_ - from.f_82480_;
        double dz = to.f_82481_ - from.f_82481_;

        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontalDistance));

        entity.m_146922_(yaw);
        entity.m_146926_(pitch);

        // The same yaw and pitch are written to every rotation field, and for a Mob also to its
        // body and head fields, so no stored rotation lags behind this call's facing.
        entity.f_19859_ = yaw;
        entity.f_19860_ = pitch;

        if (entity instanceof Mob mob) {
            mob.m_5616_(yaw);
            mob.f_20886_ = yaw;
            mob.f_20883_ = yaw;
            mob.f_20884_ = yaw;

            // Passing 360 for both limits lets the look control turn to the target in one step.
            mob.m_21563_().m_24960_(target, 360.0F, 360.0F);
        }
    }

    /**
     * Sets the Mob's target with m_6710_ and starts navigation toward the player at CHASE_SPEED.
     * Facing runs before and after, so the turn holds even if navigation changes rotation.
     */
    private static void chase(Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(mob.m_9236_(), target)) {
            clearTargetAndForgetHuntForNow(mob);
            return;
        }

        faceEntity(mob, target);

        mob.m_6710_(target);
        mob.m_21573_().m_5624_(target, CHASE_SPEED);

        faceEntity(mob, target);
    }

    /**
     * A path counts only when it is non-null and m_77403_ is true; the 0 passed to m_6570_ is used
     * as is.
     */
    private static boolean canReach(Mob mob, Player target) {
        Path path = mob.m_21573_().m_6570_(target, 0);
        return path != null && path.m_77403_();
    }

    private static boolean canReachPosition(Mob mob, BlockPos pos) {
        Path path = mob.m_21573_().m_7864_(pos, 0);
        return path != null && path.m_77403_();
    }

    /**
     * Probes 21 fixed offsets around the player at its own height, each snapped to standable
     * ground. It returns true on the first one the mob can path to, which makes the result a cheap
     * sample rather than a full search.
     */
    private static boolean canReachAnySpotWithin25Blocks(Level level, Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            return false;
        }

        BlockPos playerPos = target.m_20183_();

        int[][] offsets = {
                {0, 0},
                {6, 0},
                {-6, 0},
                {0, 6},
                {0, -6},
                {12, 0},
                {-12, 0},
                {0, 12},
                {0, -12},
                {18, 0},
                {-18, 0},
                {0, 18},
                {0, -18},
                {12, 12},
                {-12, 12},
                {12, -12},
                {-12, -12},
                {20, 10},
                {-20, 10},
                {20, -10},
                {-20, -10}
        };

        for (int[] offset : offsets) {
            BlockPos raw = playerPos.m_7918_(offset[0], 0, offset[1]);

            BlockPos check = findWalkableGroundNear(level, raw);

            if (check == null)
                continue;

            if (check.m_123331_(playerPos) > SEARCH_RADIUS_AROUND_PLAYER * SEARCH_RADIUS_AROUND_PLAYER)
                continue;

            if (canReachPosition(mob, check)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Chooses a door and either walks to it or searches the room behind it, returning false only
     * when no usable door exists. Doors found earlier at room edges are preferred, scored by
     * squared distance from the mob. Otherwise a 29 by 9 by 29 cube around the player is scanned,
     * and each door is scored by approach distance plus a quarter of its distance to the player.
     */
    private static boolean moveToDoorAndFloodSearch(Level level, Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return true;
        }

        UUID id = mob.m_20148_();

        Set<BlockPos> searchedDoors = searchedRoomDoors.computeIfAbsent(id, uuid -> new HashSet<BlockPos>());
        Set<BlockPos> discoveredDoors = discoveredRoomDoors.computeIfAbsent(id, uuid -> new HashSet<BlockPos>());

        BlockPos bestDoor = null;
        BlockPos bestDoorBlockSpot = null;
        double bestScore = Double.MAX_VALUE;

        for (BlockPos rawDoor : new HashSet<BlockPos>(discoveredDoors)) {
            // Normalising maps the upper half of a two-tall door onto its lower half, so both
            // halves match the same searched-set entry.
            BlockPos door = normalizeDoorPos(level, rawDoor);

            if (searchedDoors.contains(door))
                continue;

            if (!isDoorLike(level.m_8055_(door).m_60734_()))
                continue;

            BlockPos doorBlockSpot = getDoorBlockPassSpot(level, door);

            if (doorBlockSpot == null)
                continue;

            // A door is accepted when it is reachable, or when it is unreachable but within a
            // squared distance of 9 of the mob, which covers the case where the mob is already
            // standing in the doorway.
            if (!canReachPosition(mob, doorBlockSpot) && mob.m_20183_().m_123331_(doorBlockSpot) > 9.0D)
                continue;

            double score = doorBlockSpot.m_123331_(mob.m_20183_());

            if (score < bestScore) {
                bestScore = score;
                bestDoor = door;
                bestDoorBlockSpot = doorBlockSpot;
            }
        }

        if (bestDoor == null) {
            BlockPos playerPos = target.m_20183_();

            for (int dx = -ROOM_SEARCH_RADIUS; dx <= ROOM_SEARCH_RADIUS; dx++) {
                for (int dy = -4; dy <= 4; dy++) {
                    for (int dz = -ROOM_SEARCH_RADIUS; dz <= ROOM_SEARCH_RADIUS; dz++) {
                        BlockPos door = normalizeDoorPos(level, playerPos.m_7918_(dx, dy, dz));

                        if (searchedDoors.contains(door))
                            continue;

                        BlockState state = level.m_8055_(door);

                        if (!isDoorLike(state.m_60734_()))
                            continue;

                        // At least one of the door's four neighbours must be reachable standable
                        // ground; this may compute up to four paths per door found.
                        BlockPos approach = findReachableDoorApproachSpot(level, mob, door);

                        if (approach == null)
                            continue;

                        BlockPos doorBlockSpot = getDoorBlockPassSpot(level, door);

                        if (doorBlockSpot == null)
                            continue;

                        double score = approach.m_123331_(mob.m_20183_())
                                + door.m_123331_(playerPos) * 0.25D;

                        if (score < bestScore) {
                            bestScore = score;
                            bestDoor = door;
                            bestDoorBlockSpot = doorBlockSpot;
                        }
                    }
                }
            }
        }

        if (bestDoor == null || bestDoorBlockSpot == null) {
            return false;
        }

        // The chosen door is recorded on every call, so continueCurrentRoomSearch always reads the
        // door picked this time.
        currentRoomDoor.put(id, bestDoor);
        openDoorsAndTrapdoors(level, bestDoor, 2);

        // Beyond a squared distance of 2 the mob only walks this call; the room search starts once
        // it stands at the door.
        if (mob.m_20183_().m_123331_(bestDoorBlockSpot) > 2.0D) {
            moveToSpot(mob, bestDoorBlockSpot, SEARCH_SPEED);
            return true;
        }

        continueCurrentRoomSearch(level, mob, target);
        return true;
    }

    /**
     * Searches the room behind the current door. It opens the door, picks the side away from the
     * mob, flood-fills that side and walks the unvisited spots one at a time. When none are left,
     * it marks the door searched and asks for the next door. This mutual recursion ends because
     * each round adds one door to the searched set, which the next round skips.
     */
    private static boolean continueCurrentRoomSearch(Level level, Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return true;
        }

        UUID id = mob.m_20148_();
        BlockPos door = currentRoomDoor.get(id);

        if (door == null) {
            return false;
        }

        door = normalizeDoorPos(level, door);
        currentRoomDoor.put(id, door);

        BlockState doorState = level.m_8055_(door);

        // A door that has since been removed or replaced ends this room, so the mob never keeps
        // searching behind a missing door.
        if (!isDoorLike(doorState.m_60734_())) {
            markCurrentRoomSearched(mob);
            return false;
        }

        openDoorsAndTrapdoors(level, door, 2);

        BlockPos doorBlockSpot = getDoorBlockPassSpot(level, door);

        if (doorBlockSpot != null && mob.m_20183_().m_123331_(doorBlockSpot) > 2.0D) {
            moveToSpot(mob, doorBlockSpot, SEARCH_SPEED);
            return true;
        }

        Direction throughDirection = getDirectionThroughDoorFromMob(level, mob, door, target.m_20183_());
        BlockPos floodStart = findWalkableGroundNear(level, door.m_121945_(throughDirection));

        if (floodStart == null) {
            floodStart = findBestOtherSideOfDoor(level, door, mob.m_20183_());
        }

        if (floodStart == null) {
            markCurrentRoomSearched(mob);
            return false;
        }

        // The room is flood-filled again on every call, so changed blocks take effect at once.
        // Doors met at its edge are added to the set that later door choices try first.
        RoomScan scan = floodFillRoom(level, door, floodStart);
        discoveredRoomDoors.computeIfAbsent(id, uuid -> new HashSet<BlockPos>()).addAll(scan.doors);

        Set<BlockPos> visited = currentRoomVisitedSpots.computeIfAbsent(id, uuid -> new HashSet<BlockPos>());

        BlockPos currentSpot = currentRoomSearchSpot.get(id);

        if (currentSpot != null) {
            // The current spot counts as visited once the mob is within a squared distance of 4.
            // It is also dropped when it has become unreachable and lies beyond a squared distance
            // of 16.
            if (mob.m_20183_().m_123331_(currentSpot) < 4.0D) {
                visited.add(currentSpot);
                currentRoomSearchSpot.remove(id);
                currentSpot = null;
            } else if (!canReachPosition(mob, currentSpot) && mob.m_20183_().m_123331_(currentSpot) > 16.0D) {
                visited.add(currentSpot);
                currentRoomSearchSpot.remove(id);
                currentSpot = null;
            } else {
                moveToSpot(mob, currentSpot, SEARCH_SPEED);
                return true;
            }
        }

        BlockPos nextSpot = pickNextRoomSpot(mob, target, scan.spots, visited);

        if (nextSpot != null) {
            currentRoomSearchSpot.put(id, nextSpot);
            moveToSpot(mob, nextSpot, SEARCH_SPEED);
            return true;
        }

        markCurrentRoomSearched(mob);

        // Marking first puts this door into the searched set, so the nested call cannot choose it
        // again.
        if (moveToDoorAndFloodSearch(level, mob, target)) {
            return true;
        }

        return false;
    }

    /**
     * Picks the nearest unvisited spot, with a small pull toward the player: score = squared
     * distance to the mob + 0.15 times squared distance to the player. Unreachable spots are
     * allowed only within a squared distance of 16 of the mob.
     */
    private static BlockPos pickNextRoomSpot(Mob mob, Player target, Set<BlockPos> roomSpots, Set<BlockPos> visited) {
        BlockPos best = null;
        double bestScore = Double.MAX_VALUE;

        for (BlockPos spot : roomSpots) {
            if (visited.contains(spot))
                continue;

            if (!canReachPosition(mob, spot) && mob.m_20183_().m_123331_(spot) > 16.0D)
                continue;

            double score = spot.m_123331_(mob.m_20183_())
                    + spot.m_123331_(target.m_20183_()) * 0.15D;

            if (score < bestScore) {
                bestScore = score;
                best = spot;
            }
        }

        return best;
    }

    /**
     * Breadth-first fill of standable ground on the far side of a door. It is bounded by a squared
     * radius of 196 from the door and by 180 spots. The fill never crosses back behind the door's
     * plane and does not pass through other doors, which are recorded instead.
     */
    private static RoomScan floodFillRoom(Level level, BlockPos door, BlockPos start) {
        RoomScan scan = new RoomScan();
        Set<BlockPos> seen = new HashSet<BlockPos>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<BlockPos>();

        queue.add(start);
        seen.add(start);

        // The horizontal direction from the door to the start marks the room's side. When the
        // start sits right over the door, +x is used so the direction test still has a vector.
        Vec3 roomSide = new Vec3(
                start.m_123341_() - door.m_123341_(),
                0.0D,
                start.m_123343_() - door.m_123343_()
        );

        if (roomSide.m_82553_() > 0.1D) {
            roomSide = roomSide.m_82541_();
        } else {
            roomSide = new Vec3(1.0D, 0.0D, 0.0D);
        }

        while (!queue.isEmpty() && scan.spots.size() < ROOM_SEARCH_MAX_SPOTS) {
            BlockPos current = queue.poll();

            if (current.m_123331_(door) > ROOM_SEARCH_RADIUS * ROOM_SEARCH_RADIUS)
                continue;

            scan.spots.add(current);

            for (int[] offset : ROOM_NEIGHBOR_OFFSETS) {
                BlockPos rawNext = current.m_7918_(offset[0], 0, offset[1]);

                // A neighbour at, above or below another door is recorded as an exit and not
                // entered. That keeps the fill inside one room, while the door's own cells are
                // still allowed.
                BlockPos nearbyDoor = findDoorAtOrNear(level, rawNext);

                if (nearbyDoor != null && !normalizeDoorPos(level, nearbyDoor).equals(door)) {
                    scan.doors.add(normalizeDoorPos(level, nearbyDoor));
                    continue;
                }

                BlockPos next = findWalkableGroundNear(level, rawNext);

                if (next == null)
                    continue;

                if (seen.contains(next))
                    continue;

                if (next.m_123331_(door) > ROOM_SEARCH_RADIUS * ROOM_SEARCH_RADIUS)
                    continue;

                Vec3 nextSide = new Vec3(
                        next.m_123341_() - door.m_123341_(),
                        0.0D,
                        next.m_123343_() - door.m_123343_()
                );

                if (nextSide.m_82553_() > 0.1D) {
                    Vec3 dirToNext = nextSide.m_82541_();

                    // Rejects steps whose direction from the door points back behind it. Example:
                    // with roomSide (1, 0, 0), a spot at door + (-3, 0, 1) has a dot product of
                    // about -0.95 and is skipped, while door + (0, 0, 5) gives 0 and is kept.
                    if (dirToNext.m_82526_(roomSide) < -0.25D) {
                        continue;
                    }
                }

                seen.add(next);
                queue.add(next);
            }
        }

        if (scan.spots.size() < ROOM_FALLBACK_MIN_SPOTS) {
            addSmallRoomFallbackSpots(level, door, start, roomSide, scan);
        }

        return scan;
    }

    /**
     * Used when the fill is too small, for example in a cramped room. It scans a 29 by 29 by 5
     * cube around the start with the same radius, door and side filters, but without needing a
     * connected path, and adds standable spots.
     */
    private static void addSmallRoomFallbackSpots(Level level, BlockPos door, BlockPos start, Vec3 roomSide, RoomScan scan) {
        for (int dx = -ROOM_SEARCH_RADIUS; dx <= ROOM_SEARCH_RADIUS; dx++) {
            for (int dz = -ROOM_SEARCH_RADIUS; dz <= ROOM_SEARCH_RADIUS; dz++) {
                for (int dy = -2; dy <= 2; dy++) {
                    BlockPos raw = start.m_7918_(dx, dy, dz);

                    if (raw.m_123331_(door) > ROOM_SEARCH_RADIUS * ROOM_SEARCH_RADIUS)
                        continue;

                    BlockPos doorNear = findDoorAtOrNear(level, raw);

                    if (doorNear != null && !normalizeDoorPos(level, doorNear).equals(door)) {
                        scan.doors.add(normalizeDoorPos(level, doorNear));
                        continue;
                    }

                    BlockPos walkable = findWalkableGroundNear(level, raw);

                    if (walkable == null)
                        continue;

                    if (walkable.m_123331_(door) > ROOM_SEARCH_RADIUS * ROOM_SEARCH_RADIUS)
                        continue;

                    Vec3 spotSide = new Vec3(
                            walkable.m_123341_() - door.m_123341_(),
                            0.0D,
                            walkable.m_123343_() - door.m_123343_()
                    );

                    if (spotSide.m_82553_() > 0.1D) {
                        Vec3 dirToSpot = spotSide.m_82541_();

                        if (dirToSpot.m_82526_(roomSide) < -0.25D) {
                            continue;
                        }
                    }

                    scan.spots.add(walkable);
                }
            }
        }
    }

    /**
     * Checks the position and the cells directly above and below it, so a door is noticed whether
     * the probe lands at its lower or upper half or just under it.
     */
    private static BlockPos findDoorAtOrNear(Level level, BlockPos pos) {
        BlockPos[] checks = {
                pos,
                pos.m_7494_(),
                pos.m_7495_()
        };

        for (BlockPos check : checks) {
            BlockState state = level.m_8055_(check);

            if (isDoorLike(state.m_60734_())) {
                return normalizeDoorPos(level, check);
            }
        }

        return null;
    }

    private static boolean isDoorLike(Block block) {
        return block instanceof DoorBlock || block instanceof TrapDoorBlock;
    }

    /**
     * Finds where the mob should stand to pass the door: the door cell itself if standable, which
     * for a door needs f_61446_ true, then the cell above, then the first standable neighbour in
     * NORTH, SOUTH, EAST, WEST order.
     */
    private static BlockPos getDoorBlockPassSpot(Level level, BlockPos door) {
        door = normalizeDoorPos(level, door);

        if (isWalkableSpot(level, door)) {
            return door;
        }

        BlockPos above = door.m_7494_();

        if (isWalkableSpot(level, above)) {
            return above;
        }

        for (Direction direction : HORIZONTAL_DIRECTIONS) {
            BlockPos near = findWalkableGroundNear(level, door.m_121945_(direction));

            if (near != null) {
                return near;
            }
        }

        return null;
    }

    /**
     * Picks the side of the door to search: away from the mob if there is ground there, else
     * toward the player, else the first side with ground. If no side has ground, it returns the
     * direction toward the player anyway.
     */
    private static Direction getDirectionThroughDoorFromMob(Level level, Mob mob, BlockPos door, BlockPos playerPos) {
        BlockPos mobPos = mob.m_20183_();

        Direction awayFromMob = getDirectionAwayFromPoint(door, mobPos);
        BlockPos awaySpot = findWalkableGroundNear(level, door.m_121945_(awayFromMob));

        if (awaySpot != null) {
            return awayFromMob;
        }

        Direction towardPlayer = getDirectionFromDoorTowardPlayer(door, playerPos);
        BlockPos playerSideSpot = findWalkableGroundNear(level, door.m_121945_(towardPlayer));

        if (playerSideSpot != null) {
            return towardPlayer;
        }

        for (Direction direction : HORIZONTAL_DIRECTIONS) {
            BlockPos spot = findWalkableGroundNear(level, door.m_121945_(direction));

            if (spot != null) {
                return direction;
            }
        }

        return towardPlayer;
    }

    /**
     * Picks the dominant horizontal axis, with ties and zero offsets going to the z axis. Example:
     * door (5, 64, 2) seen from (0, 64, 0) gives EAST, while equal offsets of 3 and 3 give SOUTH.
     */
    private static Direction getDirectionAwayFromPoint(BlockPos door, BlockPos point) {
        int dx = door.m_123341_() - point.m_123341_();
        int dz = door.m_123343_() - point.m_123343_();

        if (Math.abs(dx) > Math.abs(dz)) {
            return dx >= 0 ? Direction.EAST : Direction.WEST;
        }

        return dz >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    /**
     * Same preference as the first two steps of getDirectionThroughDoorFromMob, but it returns the
     * ground spot itself, or null when no side has ground.
     */
    private static BlockPos findBestOtherSideOfDoor(Level level, BlockPos door, BlockPos fromPos) {
        Direction away = getDirectionAwayFromPoint(door, fromPos);
        BlockPos best = findWalkableGroundNear(level, door.m_121945_(away));

        if (best != null) {
            return best;
        }

        for (Direction direction : HORIZONTAL_DIRECTIONS) {
            BlockPos spot = findWalkableGroundNear(level, door.m_121945_(direction));

            if (spot != null) {
                return spot;
            }
        }

        return null;
    }

    private static Direction getDirectionFromDoorTowardPlayer(BlockPos door, BlockPos playerPos) {
        int dx = playerPos.m_123341_() - door.m_123341_();
        int dz = playerPos.m_123343_() - door.m_123343_();

        if (Math.abs(dx) > Math.abs(dz)) {
            return dx >= 0 ? Direction.EAST : Direction.WEST;
        }

        return dz >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    /**
     * Adds the current door to the searched set and then drops the current room's door, target
     * spot and visited spots.
     */
    private static void markCurrentRoomSearched(Mob mob) {
        UUID id = mob.m_20148_();
        BlockPos door = currentRoomDoor.get(id);

        if (door != null) {
            searchedRoomDoors.computeIfAbsent(id, uuid -> new HashSet<BlockPos>()).add(door);
        }

        clearCurrentRoomSearch(mob);
    }

    private static void clearCurrentRoomSearch(Entity entity) {
        UUID id = entity.m_20148_();
        currentRoomDoor.remove(id);
        currentRoomSearchSpot.remove(id);
        currentRoomVisitedSpots.remove(id);
    }

    /**
     * Only DoorBlock is normalised, and only by one step down; trapdoors and other blocks are
     * returned unchanged.
     */
    private static BlockPos normalizeDoorPos(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);

        if (state.m_60734_() instanceof DoorBlock) {
            BlockState below = level.m_8055_(pos.m_7495_());

            if (below.m_60734_() instanceof DoorBlock) {
                return pos.m_7495_();
            }
        }

        return pos;
    }

    /**
     * Returns the standable, reachable neighbour of the door that is closest to the mob, or null
     * when none of the four qualifies.
     */
    private static BlockPos findReachableDoorApproachSpot(Level level, Mob mob, BlockPos doorPos) {
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;

        for (Direction direction : HORIZONTAL_DIRECTIONS) {
            BlockPos spot = doorPos.m_121945_(direction);
            BlockPos walkable = findWalkableGroundNear(level, spot);

            if (walkable == null)
                continue;

            if (!canReachPosition(mob, walkable))
                continue;

            double distance = walkable.m_123331_(mob.m_20183_());

            if (distance < bestDistance) {
                bestDistance = distance;
                best = walkable;
            }
        }

        return best;
    }

    private static boolean searchAroundPlayer(Level level, Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return true;
        }

        UUID id = mob.m_20148_();
        Set<BlockPos> visited = visitedSearchSpots.computeIfAbsent(id, uuid -> new HashSet<BlockPos>());

        BlockPos currentTarget = currentSearchSpot.get(id);

        if (currentTarget != null) {
            if (mob.m_20183_().m_123331_(currentTarget) < 4.0D) {
                visited.add(currentTarget);
                currentTarget = null;
            } else if (canReachPosition(mob, currentTarget) && currentTarget.m_123331_(target.m_20183_()) <= SEARCH_RADIUS_AROUND_PLAYER * SEARCH_RADIUS_AROUND_PLAYER) {
                moveToSpot(mob, currentTarget, SEARCH_SPEED);
                return true;
            } else {
                visited.add(currentTarget);
                currentTarget = null;
            }
        }

        BlockPos nextSpot = pickNewSearchSpot(level, mob, target, visited);

        if (nextSpot == null) {
            visited.clear();
            nextSpot = pickNewSearchSpot(level, mob, target, visited);
        }

        if (nextSpot != null) {
            currentSearchSpot.put(id, nextSpot);
            moveToSpot(mob, nextSpot, SEARCH_SPEED);
            return true;
        }

        return false;
    }

    private static BlockPos pickNewSearchSpot(Level level, Mob mob, Player target, Set<BlockPos> visited) {
        BlockPos playerPos = target.m_20183_();

        int[][] offsets = {
                {4, 0},
                {-4, 0},
                {0, 4},
                {0, -4},
                {8, 0},
                {-8, 0},
                {0, 8},
                {0, -8},
                {12, 0},
                {-12, 0},
                {0, 12},
                {0, -12},
                {8, 8},
                {-8, 8},
                {8, -8},
                {-8, -8},
                {16, 0},
                {-16, 0},
                {0, 16},
                {0, -16},
                {20, 8},
                {-20, 8},
                {20, -8},
                {-20, -8}
        };

        BlockPos best = null;
        double bestScore = Double.MAX_VALUE;

        for (int[] offset : offsets) {
            BlockPos raw = playerPos.m_7918_(offset[0], 0, offset[1]);

            if (raw.m_123331_(playerPos) > SEARCH_RADIUS_AROUND_PLAYER * SEARCH_RADIUS_AROUND_PLAYER)
                continue;

            BlockPos walkable = findWalkableGroundNear(level, raw);

            if (walkable == null)
                continue;

            if (visited.contains(walkable))
                continue;

            if (!canReachPosition(mob, walkable))
                continue;

            double score = walkable.m_123331_(playerPos)
                    + mob.m_20183_().m_123331_(walkable) * 0.25D;

            if (score < bestScore) {
                bestScore = score;
                best = walkable;
            }
        }

        return best;
    }

    /**
     * Scans from 4 above to 8 below the position and returns the highest standable cell, so a
     * probe near a multi-storey building prefers the upper floor within reach. Standable means a
     * floor that is not m_60795_ and passes m_60838_, with feet and head cells that pass
     * isPassableForBody.
     */
    private static BlockPos findWalkableGroundNear(Level level, BlockPos start) {
        for (int dy = 4; dy >= -8; dy--) {
            BlockPos pos = start.m_7918_(0, dy, 0);
            BlockPos below = pos.m_7495_();

            BlockState belowState = level.m_8055_(below);
            BlockState feetState = level.m_8055_(pos);
            BlockState headState = level.m_8055_(pos.m_7494_());

            if (belowState.m_60795_())
                continue;

            if (!belowState.m_60838_(level, below))
                continue;

            if (!isPassableForBody(level, pos, feetState))
                continue;

            if (!isPassableForBody(level, pos.m_7494_(), headState))
                continue;

            return pos;
        }

        return null;
    }

    /**
     * The player counts as seen when any one of 13 points on its hitbox has an unobstructed ray
     * from the mob's m_146892_ point.
     */
    private static boolean canSeeThroughPlayerVisibleBlocks(Level level, Entity entity, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            return false;
        }

        Vec3[] targetPoints = getPlayerHitboxRayPoints(target);

        for (Vec3 point : targetPoints) {
            if (canSeePointThroughPlayerVisibleBlocks(level, entity.m_146892_(), point)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Points are inset 0.05 from the sides. Feet sit 0.25 above the bottom, chest at 55% of the
     * height and head 0.15 below the top. Example: a box from y 64 to 65.8 gives 64.25, 64.99 and
     * 65.65.
     */
    private static Vec3[] getPlayerHitboxRayPoints(Player target) {
        AABB box = target.m_20191_();

        double cx = (box.f_82288_ + box.f_82291_) * 0.5D;
        double cy = (box.f_82289_ + box.f_82292_) * 0.5D;
        double cz = (box.f_82290_ + box.f_82293_) * 0.5D;

        double minX = box.f_82288_ + 0.05D;
        double maxX = box.f_82291_ - 0.05D;
        double minZ = box.f_82290_ + 0.05D;
        double maxZ = box.f_82293_ - 0.05D;

        double feetY = box.f_82289_ + 0.25D;
        double chestY = box.f_82289_ + (box.f_82292_ - box.f_82289_) * 0.55D;
        double headY = box.f_82292_ - 0.15D;

        return new Vec3[]{
                target.m_146892_(),
                new Vec3(cx, cy, cz),
                new Vec3(cx, chestY, cz),
                new Vec3(cx, feetY, cz),
                new Vec3(cx, headY, cz),
                new Vec3(minX, chestY, cz),
                new Vec3(maxX, chestY, cz),
                new Vec3(cx, chestY, minZ),
                new Vec3(cx, chestY, maxZ),
                new Vec3(minX, headY, minZ),
                new Vec3(maxX, headY, maxZ),
                new Vec3(minX, chestY, maxZ),
                new Vec3(maxX, chestY, minZ)
        };
    }

    /**
     * Samples the straight line every 0.35 from 0.2 onward and fails on the first block that
     * isPlayerVisibleBlock rejects. The block holding the end point is ignored. Example: a ray of
     * length 1.0 is sampled at 0.2, 0.55 and 0.9.
     */
    private static boolean canSeePointThroughPlayerVisibleBlocks(Level level, Vec3 start, Vec3 end) {
        Vec3 direction = end.m_82546_(start);
        double distance = direction.m_82553_();

        if (distance > SEARCH_RANGE) {
            return false;
        }

        if (distance < 0.1D) {
            return true;
        }

        direction = direction.m_82541_();

        BlockPos endBlock = BlockPos.m_274446_(end);

        for (double travelled = 0.2D; travelled < distance; travelled += VISUAL_RAY_STEP) {
            Vec3 current = start.m_82549_(direction.m_82490_(travelled));
            BlockPos pos = BlockPos.m_274446_(current);

            if (pos.equals(endBlock)) {
                continue;
            }

            BlockState state = level.m_8055_(pos);

            if (!isPlayerVisibleBlock(level, pos, state)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Decides whether sight passes a block. Air and states whose m_60819_ fails m_76178_ pass. A
     * door or trapdoor passes only when its f_61446_ value is true. Then names are matched by
     * substring of the lowercased toString, so any name containing, for example, "slab" passes.
     * Anything else passes only if it fails m_60838_.
     */
    private static boolean isPlayerVisibleBlock(Level level, BlockPos pos, BlockState state) {
        if (state.m_60795_()) {
            return true;
        }

        if (!state.m_60819_().m_76178_()) {
            return true;
        }

        Block block = state.m_60734_();

        if (block instanceof DoorBlock || block instanceof TrapDoorBlock) {
            if (state.m_61138_(BlockStateProperties.f_61446_)) {
                return state.m_61143_(BlockStateProperties.f_61446_);
            }

            return false;
        }

        String name = block.toString().toLowerCase();

        if (name.contains("glass") || name.contains("ice")) {
            return true;
        }

        if (name.contains("pane")
                || name.contains("bars")
                || name.contains("fence")
                || name.contains("wall")
                || name.contains("slab")
                || name.contains("stairs")
                || name.contains("carpet")
                || name.contains("button")
                || name.contains("pressure_plate")
                || name.contains("torch")
                || name.contains("ladder")
                || name.contains("vine")
                || name.contains("sign")
                || name.contains("chain")
                || name.contains("lantern")
                || name.contains("web")) {
            return true;
        }

        return !state.m_60838_(level, pos);
    }

    /**
     * Body passability: air and states whose m_60819_ fails m_76178_ pass, doors and trapdoors
     * pass only with f_61446_ true, and anything else must fail m_60838_.
     */
    private static boolean isPassableForBody(Level level, BlockPos pos, BlockState state) {
        if (state.m_60795_()) {
            return true;
        }

        if (!state.m_60819_().m_76178_()) {
            return true;
        }

        Block block = state.m_60734_();

        if (block instanceof DoorBlock || block instanceof TrapDoorBlock) {
            if (state.m_61138_(BlockStateProperties.f_61446_)) {
                return state.m_61143_(BlockStateProperties.f_61446_);
            }

            return false;
        }

        return !state.m_60838_(level, pos);
    }

    private static boolean isWalkableSpot(Level level, BlockPos pos) {
        BlockState belowState = level.m_8055_(pos.m_7495_());
        BlockState feetState = level.m_8055_(pos);
        BlockState headState = level.m_8055_(pos.m_7494_());

        return !belowState.m_60795_()
                && belowState.m_60838_(level, pos.m_7495_())
                && isPassableForBody(level, pos, feetState)
                && isPassableForBody(level, pos.m_7494_(), headState);
    }

    /**
     * Sets f_61446_ to true on every state that has it in a box reaching radius blocks sideways, 1
     * below and 2 above; radius 2 covers 100 positions. States already true are left alone, so
     * repeated calls write nothing new.
     */
    private static void openDoorsAndTrapdoors(Level level, BlockPos center, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -1; dy <= 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);

                    if (!state.m_61138_(BlockStateProperties.f_61446_))
                        continue;

                    boolean open = state.m_61143_(BlockStateProperties.f_61446_);

                    if (!open) {
                        level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61446_, true), 3);
                        level.m_5898_(null, 1006, pos, 0);
                    }
                }
            }
        }
    }

    /**
     * Chooses the drilling style by m_20280_ against 144: at or inside that value the mob cuts one
     * two-tall opening, beyond it a four-step two-wide tunnel.
     */
    private static void drillCarefulEntryTowardTarget(Level level, Entity entity, Player target) {
        if (entity instanceof Mob mob && isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return;
        }

        if (entity.m_20280_(target) <= CLOSE_ENCLOSURE_DRILL_DISTANCE_SQR) {
            drillOneBlockEntryTowardTarget(level, entity, target);
        } else {
            drillDirectTwoByTwoTunnelToTarget(level, entity, target);
        }
    }

    /**
     * Clears the two-tall cell one greedy step toward the player, vertical moves included, then
     * sweeps soft obstacles around it.
     */
    private static void drillOneBlockEntryTowardTarget(Level level, Entity entity, Player target) {
        BlockPos base = entity.m_20183_();
        BlockPos targetPos = target.m_20183_();

        int[] step = getBestStepTowardTarget(base, targetPos, true);

        int stepX = step[0];
        int stepY = step[1];
        int stepZ = step[2];

        if (stepX == 0 && stepY == 0 && stepZ == 0)
            return;

        BlockPos center = base.m_7918_(stepX, stepY, stepZ);

        clearTunnelBlock(level, center);
        clearTunnelBlock(level, center.m_7494_());

        clearMoveThroughObstacles(level, center);
    }

    /**
     * Repeats the same step direction four times from the mob's position and clears a two-tall
     * column plus a parallel side column at each step, up to 16 positions per call.
     */
    private static void drillDirectTwoByTwoTunnelToTarget(Level level, Entity entity, Player target) {
        BlockPos base = entity.m_20183_();
        BlockPos targetPos = target.m_20183_();

        int[] step = getBestStepTowardTarget(base, targetPos, true);

        int stepX = step[0];
        int stepY = step[1];
        int stepZ = step[2];

        if (stepX == 0 && stepY == 0 && stepZ == 0)
            return;

        Direction sideDirection = getSideDirectionFromStep(stepX, stepZ);

        for (int i = 1; i <= DRILL_BLOCKS_PER_ACTION; i++) {
            BlockPos center = base.m_7918_(stepX * i, stepY * i, stepZ * i);
            BlockPos side = center.m_121945_(sideDirection);

            clearTunnelBlock(level, center);
            clearTunnelBlock(level, center.m_7494_());

            clearTunnelBlock(level, side);
            clearTunnelBlock(level, side.m_7494_());

            clearMoveThroughObstacles(level, center);
        }
    }

    /**
     * Rechecks reachability first so nothing is built when a path has appeared. Otherwise it
     * builds up to four bridge steps and moves the mob onto the first.
     */
    private static void buildFastBridgeAndStepTowardPlayer(Level level, Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return;
        }

        if (canReach(mob, target)) {
            noPathNoticeTicks.remove(mob.m_20148_());
            towerMode.remove(mob.m_20148_());
            closestApproachSpot.remove(mob.m_20148_());
            chase(mob, target);
            return;
        }

        buildCobblestoneBridgeTowardPlayer(level, mob, target);
        stepOntoBridgeTowardPlayer(level, mob, target);
    }

    /**
     * Lays up to four steps toward the player, each chosen greedily from the previous step at
     * constant height. Each step gets floor blocks under the path cell and a side cell, with body
     * space cleared above both. On diagonal steps the two corner floors are also laid and cleared,
     * so the mob does not have to squeeze between corners.
     */
    private static void buildCobblestoneBridgeTowardPlayer(Level level, Entity entity, Player target) {
        if (entity instanceof Mob mob && isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return;
        }

        BlockPos base = entity.m_20183_();
        BlockPos targetPos = target.m_20183_();

        BlockPos current = base;

        for (int i = 1; i <= BUILD_BLOCKS_PER_ACTION; i++) {
            int[] step = getBestStepTowardTarget(current, targetPos, false);

            int stepX = step[0];
            int stepZ = step[2];

            if (stepX == 0 && stepZ == 0)
                return;

            BlockPos pathPos = current.m_7918_(stepX, 0, stepZ);

            Direction sideDirection = getSideDirectionFromStep(stepX, stepZ);

            BlockPos floor = pathPos.m_7495_();
            placeCobblestoneIfNeeded(level, floor);

            BlockPos sideFloor = floor.m_121945_(sideDirection);
            placeCobblestoneIfNeeded(level, sideFloor);

            if (stepX != 0 && stepZ != 0) {
                BlockPos cornerA = current.m_7918_(stepX, 0, 0);
                BlockPos cornerB = current.m_7918_(0, 0, stepZ);

                placeCobblestoneIfNeeded(level, cornerA.m_7495_());
                placeCobblestoneIfNeeded(level, cornerB.m_7495_());

                clearBridgeBodySpace(level, cornerA);
                clearBridgeBodySpace(level, cornerB);
            }

            clearBridgeBodySpace(level, pathPos);

            BlockPos sideBody = pathPos.m_121945_(sideDirection);
            clearBridgeBodySpace(level, sideBody);

            current = pathPos;
        }
    }

    /**
     * Makes sure the next cell has a floor and body space. When feet and head pass and the floor
     * is not m_60795_, the mob is placed at the cell's centre with m_6021_; otherwise it is only
     * steered there through m_21566_.
     */
    private static void stepOntoBridgeTowardPlayer(Level level, Mob mob, Player target) {
        if (isPlayerHiddenUnderBed(level, target)) {
            clearTargetAndForgetHuntForNow(mob);
            return;
        }

        BlockPos base = mob.m_20183_();
        BlockPos targetPos = target.m_20183_();

        int[] step = getBestStepTowardTarget(base, targetPos, false);

        int stepX = step[0];
        int stepZ = step[2];

        if (stepX == 0 && stepZ == 0)
            return;

        BlockPos next = base.m_7918_(stepX, 0, stepZ);

        placeCobblestoneIfNeeded(level, next.m_7495_());
        clearBridgeBodySpace(level, next);

        boolean canStandThere = isPassableForBody(level, next, level.m_8055_(next))
                && isPassableForBody(level, next.m_7494_(), level.m_8055_(next.m_7494_()))
                && !level.m_8055_(next.m_7495_()).m_60795_();

        mob.m_21573_().m_26573_();
        mob.m_20334_(0.0D, 0.0D, 0.0D);

        if (canStandThere) {
            mob.m_6021_(next.m_123341_() + 0.5D, mob.m_20186_(), next.m_123343_() + 0.5D);
        } else {
            mob.m_21566_().m_6849_(next.m_123341_() + 0.5D, mob.m_20186_(), next.m_123343_() + 0.5D, CHASE_SPEED);
        }

        faceEntity(mob, target);
    }

    /**
     * Tries every neighbour, and with allowVertical also the ones one up or down. Each is scored
     * by squared distance to the target plus 0.15 for diagonals and 0.25 for vertical moves, and
     * the first lowest score wins. Example: from (0, 64, 0) toward (10, 64, 3), straight +x scores
     * 90 while the +x+z diagonal scores 85.15, so the diagonal is chosen.
     */
    private static int[] getBestStepTowardTarget(BlockPos from, BlockPos target, boolean allowVertical) {
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        double bestScore = Double.MAX_VALUE;

        int minY = allowVertical ? -1 : 0;
        int maxY = allowVertical ? 1 : 0;

        for (int sx = -1; sx <= 1; sx++) {
            for (int sy = minY; sy <= maxY; sy++) {
                for (int sz = -1; sz <= 1; sz++) {
                    if (sx == 0 && sy == 0 && sz == 0)
                        continue;

                    BlockPos candidate = from.m_7918_(sx, sy, sz);
                    double score = candidate.m_123331_(target);

                    if (sx != 0 && sz != 0) {
                        score += 0.15D;
                    }

                    if (sy != 0) {
                        score += 0.25D;
                    }

                    if (score < bestScore) {
                        bestScore = score;
                        bestX = sx;
                        bestY = sy;
                        bestZ = sz;
                    }
                }
            }
        }

        return new int[]{bestX, bestY, bestZ};
    }

    /**
     * Gives the lane beside the main path: SOUTH for x-dominant steps, EAST for z-dominant ones,
     * and SOUTH or NORTH by the sign of stepX for diagonals.
     */
    private static Direction getSideDirectionFromStep(int stepX, int stepZ) {
        if (Math.abs(stepX) > Math.abs(stepZ)) {
            return Direction.SOUTH;
        }

        if (Math.abs(stepZ) > Math.abs(stepX)) {
            return Direction.EAST;
        }

        return stepX >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    /**
     * Hard blocks in the feet or head cell go through clearTunnelBlock, while cells that are
     * already passable only lose soft obstacles. The cell two up is also cleared of soft
     * obstacles.
     */
    private static void clearBridgeBodySpace(Level level, BlockPos pos) {
        BlockState feetState = level.m_8055_(pos);
        BlockState headState = level.m_8055_(pos.m_7494_());

        if (!isPassableForBody(level, pos, feetState)) {
            clearTunnelBlock(level, pos);
        } else {
            clearSoftObstacle(level, pos);
        }

        if (!isPassableForBody(level, pos.m_7494_(), headState)) {
            clearTunnelBlock(level, pos.m_7494_());
        } else {
            clearSoftObstacle(level, pos.m_7494_());
        }

        clearSoftObstacle(level, pos.m_6630_(2));
    }

    /**
     * Sweeps a 3 by 3 area, three cells high, starting at center. A position is removed only when
     * isMoveThroughButPathBlocking matches it and canBreakSoftObstacle also accepts it.
     */
    private static void clearMoveThroughObstacles(Level level, BlockPos center) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = 0; dy <= 2; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);

                    if (isMoveThroughButPathBlocking(level, pos, state)) {
                        clearSoftObstacle(level, pos);
                    }
                }
            }
        }
    }

    /**
     * Matches any door or trapdoor, Blocks.f_50033_, names containing the listed substrings, and
     * anything that fails m_60838_; air never matches.
     */
    private static boolean isMoveThroughButPathBlocking(Level level, BlockPos pos, BlockState state) {
        if (state.m_60795_())
            return false;

        Block block = state.m_60734_();
        String name = block.toString().toLowerCase();

        if (block instanceof DoorBlock)
            return true;

        if (block instanceof TrapDoorBlock)
            return true;

        if (block == Blocks.f_50033_)
            return true;

        if (name.contains("web")
                || name.contains("door")
                || name.contains("trapdoor")
                || name.contains("sign")
                || name.contains("ladder")
                || name.contains("vine")
                || name.contains("chain")
                || name.contains("carpet")
                || name.contains("button")
                || name.contains("pressure_plate")
                || name.contains("torch")
                || name.contains("lantern")
                || name.contains("fence")
                || name.contains("wall")
                || name.contains("pane")
                || name.contains("bars")) {
            return true;
        }

        return !state.m_60838_(level, pos);
    }

    /**
     * Skips cells already holding Blocks.f_50652_ so repeated bridge passes leave existing blocks
     * alone.
     */
    private static void placeCobblestoneIfNeeded(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);

        if (state.m_60734_() == Blocks.f_50652_)
            return;

        if (!canReplaceWithBridge(level, pos, state))
            return;

        level.m_7731_(pos, Blocks.f_50652_.m_49966_(), 3);
    }

    /**
     * Air, states with m_60819_().m_76178_() false, name-matched blocks and anything failing
     * m_60838_ may be replaced. Blocks that canMonsterBreak spares never are.
     */
    private static boolean canReplaceWithBridge(Level level, BlockPos pos, BlockState state) {
        Block block = state.m_60734_();

        // Air is tested before canMonsterBreak, which rejects air, so that gaps can always be
        // filled.
        if (state.m_60795_()) {
            return true;
        }

        if (!canMonsterBreak(state)) {
            return false;
        }

        if (!state.m_60819_().m_76178_()) {
            return true;
        }

        String name = block.toString().toLowerCase();

        if (name.contains("grass")
                || name.contains("flower")
                || name.contains("snow")
                || name.contains("vine")
                || name.contains("web")
                || name.contains("carpet")
                || name.contains("torch")
                || name.contains("sign")
                || name.contains("button")
                || name.contains("pressure_plate")
                || name.contains("sapling")
                || name.contains("mushroom")
                || name.contains("fern")
                || name.contains("roots")) {
            return true;
        }

        return !state.m_60838_(level, pos);
    }

    private static void clearSoftObstacle(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);

        if (!canBreakSoftObstacle(state))
            return;

        // Passing true to m_46961_ applies to every block this file removes, here and in
        // clearTunnelBlock.
        level.m_46961_(pos, true);
    }

    /**
     * A soft obstacle is not air, not spared by canMonsterBreak, and either has m_60819_().m_76178_()
     * false or matches a name.
     */
    private static boolean canBreakSoftObstacle(BlockState state) {
        Block block = state.m_60734_();

        if (state.m_60795_())
            return false;

        if (!canMonsterBreak(state))
            return false;

        if (!state.m_60819_().m_76178_())
            return true;

        String name = block.toString().toLowerCase();

        return name.contains("grass")
                || name.contains("flower")
                || name.contains("snow")
                || name.contains("vine")
                || name.contains("web")
                || name.contains("carpet")
                || name.contains("torch")
                || name.contains("sign")
                || name.contains("button")
                || name.contains("pressure_plate")
                || name.contains("sapling")
                || name.contains("mushroom")
                || name.contains("fern")
                || name.contains("roots");
    }

    /**
     * Removes anything canMonsterBreak allows, with no check of hardness or shape.
     */
    private static void clearTunnelBlock(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);

        if (!canMonsterBreak(state))
            return;

        level.m_46961_(pos, true);
    }

    /**
     * Spares air, the eight blocks in isProtectedBlock and any block whose lowercased name
     * contains one of the listed substrings.
     */
    private static boolean canMonsterBreak(BlockState state) {
        Block block = state.m_60734_();

        if (state.m_60795_())
            return false;

        if (isProtectedBlock(block))
            return false;

        String name = block.toString().toLowerCase();

        if (name.contains("chest")
                || name.contains("barrel")
                || name.contains("furnace")
                || name.contains("crafting_table")
                || name.contains("shulker")
                || name.contains("bed")
                || name.contains("anvil")
                || name.contains("enchanting_table")) {
            return false;
        }

        return true;
    }

    private static boolean isProtectedBlock(Block block) {
        // Eight fixed Blocks constants that are never removed or replaced.
        return block == Blocks.f_50752_
                || block == Blocks.f_50375_
                || block == Blocks.f_50272_
                || block == Blocks.f_50448_
                || block == Blocks.f_50447_
                || block == Blocks.f_50258_
                || block == Blocks.f_50257_
                || block == Blocks.f_50142_;
    }

    /**
     * Sends both the navigator and the move control to the block's bottom centre, so the mob still
     * moves even when m_26519_ finds no path.
     */
    private static void moveToSpot(Mob mob, BlockPos pos, double speed) {
        double tx = pos.m_123341_() + 0.5D;
        double ty = pos.m_123342_();
        double tz = pos.m_123343_() + 0.5D;

        mob.m_21573_().m_26519_(tx, ty, tz, speed);
        mob.m_21566_().m_6849_(tx, ty, tz, speed);
    }

    /**
     * True when any block cell touched by the player's hitbox, grown by 0.04, or the player's own
     * block, the one above or the one below holds a BedBlock. Players that fail m_6084_ or pass
     * m_5833_ never count, which lets execute react to them instead.
     */
    private static boolean isPlayerHiddenUnderBed(Level level, Player player) {
        if (level == null || player == null)
            return false;

        if (!player.m_6084_() || player.m_5833_())
            return false;

        // The 0.04 growth lets a hitbox that only touches a bed's face still reach into the bed's
        // cell.
        AABB box = player.m_20191_().m_82400_(0.04D);

        int minX = floorToBlock(box.f_82288_);
        int maxX = floorToBlock(box.f_82291_);
        int minY = floorToBlock(box.f_82289_);
        int maxY = floorToBlock(box.f_82292_);
        int minZ = floorToBlock(box.f_82290_);
        int maxZ = floorToBlock(box.f_82293_);

        for (int bx = minX; bx <= maxX; bx++) {
            for (int by = minY; by <= maxY; by++) {
                for (int bz = minZ; bz <= maxZ; bz++) {
                    BlockPos pos = new BlockPos(bx, by, bz);
                    BlockState state = level.m_8055_(pos);

                    if (state.m_60734_() instanceof BedBlock) {
                        return true;
                    }
                }
            }
        }

        BlockPos playerPos = player.m_20183_();

        BlockPos[] extraChecks = {
                playerPos,
                playerPos.m_7494_(),
                playerPos.m_7495_()
        };

        for (BlockPos pos : extraChecks) {
            BlockState state = level.m_8055_(pos);

            if (state.m_60734_() instanceof BedBlock) {
                return true;
            }
        }

        return false;
    }

    /**
     * Floors toward negative infinity, which a plain int cast does not do for negatives. Example:
     * -0.3 casts to 0, 0 is greater than -0.3, so the result is -1.
     */
    private static int floorToBlock(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    /**
     * Drops the target and stops the mob, then clears every per-mob map but keeps the active slot,
     * so the same mob resumes hunting later from the waiting stage.
     */
    private static void clearTargetAndForgetHuntForNow(Mob mob) {
        if (mob == null)
            return;

        UUID id = mob.m_20148_();

        mob.m_6710_(null);
        mob.m_21573_().m_26573_();
        mob.m_20334_(0.0D, mob.m_20184_().f_82480_, 0.0D);

        noPathNoticeTicks.remove(id);
        visitedSearchSpots.remove(id);
        currentSearchSpot.remove(id);
        closestApproachSpot.remove(id);
        hasFoundPlayer.remove(id);
        towerMode.remove(id);

        searchedRoomDoors.remove(id);
        discoveredRoomDoors.remove(id);
        currentRoomDoor.remove(id);
        currentRoomSearchSpot.remove(id);
        currentRoomVisitedSpots.remove(id);
    }

    private static void clearMemory(Entity entity) {
        clearMemory(entity.m_20148_());
    }

    /**
     * Clears every per-mob map for the id and frees the active slot only when this id holds it; a
     * null id does nothing.
     */
    private static void clearMemory(UUID id) {
        if (id == null)
            return;

        noPathNoticeTicks.remove(id);
        visitedSearchSpots.remove(id);
        currentSearchSpot.remove(id);
        closestApproachSpot.remove(id);
        hasFoundPlayer.remove(id);
        towerMode.remove(id);

        searchedRoomDoors.remove(id);
        discoveredRoomDoors.remove(id);
        currentRoomDoor.remove(id);
        currentRoomSearchSpot.remove(id);
        currentRoomVisitedSpots.remove(id);

        if (activeMonsterId != null && activeMonsterId.equals(id)) {
            activeMonsterId = null;
        }
    }

    /**
     * Result of one room flood fill: the standable spots inside the room and the normalised
     * positions of other doors found at its edge.
     */
    private static class RoomScan {
        Set<BlockPos> spots = new HashSet<BlockPos>();
        Set<BlockPos> doors = new HashSet<BlockPos>();
    }
}
