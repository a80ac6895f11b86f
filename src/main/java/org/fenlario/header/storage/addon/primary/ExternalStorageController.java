/*
 * Every call is asynchronous and answers through its completion. The calls that produce a volume
 * answer with its VolumeStats; delete, rebase, cancelJob and cleanupVmMetadata only succeed or
 * fail. Install paths are the keys between calls: createSnapshot on pool/v1 as pool/v1@s1, then
 * revertVolume on pool/v1@s1.
 */
package org.fenlario.header.storage.addon.primary;

import java.util.List;
import java.util.function.Predicate;

import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.volume.VolumeStats;

/**
 * The controller of the external block-storage cluster. Volumes and snapshots ("volume@name") are
 * named by install path; a failure comes back as the cluster's error.
 */
public interface ExternalStorageController {
    /** Reaches the pool at url; answers the cluster's capacity. */
    void connect(String url, ReturnValueCompletion<StorageCapacity> completion);

    /**
     * Makes a new volume at installPath as the spec describes, and answers with its stats.
     */
    void createVolume(String installPath, CreateVolumeSpec spec, ReturnValueCompletion<VolumeStats> completion);

    /** A thin clone that keeps src as its backing. */
    void cloneVolume(String srcInstallPath, String installPath, CreateVolumeSpec spec, ReturnValueCompletion<VolumeStats> completion);

    /** A full copy of src and its backing chain. */
    void copyVolume(String srcInstallPath, String installPath, ReturnValueCompletion<VolumeStats> completion);

    /** A new volume of the bits a backup storage keeps at url. */
    void download(String url, String installPath, ReturnValueCompletion<VolumeStats> completion);

    /** A full copy of the volume put on a backup storage at url. */
    void upload(String installPath, String url, ReturnValueCompletion<VolumeStats> completion);

    /**
     * Reports the current stats of whatever sits at installPath.
     */
    void stats(String installPath, ReturnValueCompletion<VolumeStats> completion);

    /** The backing, null if none. */
    void getParent(String installPath, ReturnValueCompletion<String> completion);

    /**
     * Answers with VolumeStats once the snapshot exists at snapshotInstallPath.
     */
    void createSnapshot(String volumeInstallPath, String snapshotInstallPath, ReturnValueCompletion<VolumeStats> completion);

    /**
     * Takes only the snapshot's path, which in the volume@name form also names the volume.
     */
    void revertVolume(String snapshotInstallPath, ReturnValueCompletion<VolumeStats> completion);

    /** Copies the backing chain into the volume. */
    void flattenVolume(String installPath, ReturnValueCompletion<VolumeStats> completion);

    /** Fails while a clone or snapshot depends on it. */
    void delete(String installPath, Completion completion);

    /** Makes backingInstallPath the backing of the volume. */
    void rebase(String installPath, String backingInstallPath, Completion completion);

    /** Stops the job the API message of that id started. */
    void cancelJob(String cancellationApiId, Completion completion);

    /** The VM metadata the pool at url keeps. */
    void scanVmMetadata(String url, ReturnValueCompletion<List<String>> completion);

    /** Drops the metadata the pool at url keeps of the VMs whose uuids match. */
    void cleanupVmMetadata(String url, Predicate<String> vmInstanceUuidFilter, Completion completion);
}
