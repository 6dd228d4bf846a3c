package com.dorreto.rooleconnect.common.base.interfaces.services;

import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract;
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile;

import java.util.List;

/**
 * The glove box as screens see it: the current contract's files, and the file selected for deletion.
 * Declared in Java so that callers may use {@code selectUuid} or {@code setSelectUuid(..)} alike.
 */
public interface IGloveBoxService {
    /**
     * Not annotated, so Kotlin callers see a platform type and get no null check on the result.
     */
    String getSelectUuid();

    void setSelectUuid(String uuid);

    boolean isDeleting();

    void setDeleting(boolean deleting);

    /**
     * Deletes the selected file (selectUuid) of the contract's glove box.
     */
    void deleteSelectedFile(Contract contract);

    /**
     * May return null, so callers must check before reading the list.
     */
    @Nullable
    List<GloveBoxFile> getContractGloveBoxFiles();

    /**
     * Reloads the contract's glove box files.
     */
    void updateGloveBoxFiles(Contract contract);
}
