package com.example.animeavatarmaker.ui.dialogs.avatarsList

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.example.animeavatarmaker.R
import com.example.common.AvatarEntityDTO
import java.io.File

@Composable
fun AvatarList(
    avatarsList: List<AvatarEntityDTO>,
    addNewBtnColor: Color,
    newAvatarClickEvent: () -> Unit,
    editAvatarClickEvent: (Int) -> Unit,
    deleteAvatarClickEvent: (AvatarEntityDTO) -> Unit,
) {

    LazyColumn(
        contentPadding = PaddingValues(8.dp)
    ) {
        // Row 0 holds the "add" button and the first avatar; every later row holds two avatars.
        val lazyGVSpace = (avatarsList.size / 2f) + 1

        // Row count is size / 2 + 1 rounded down, which is ceil((size + 1) / 2) for size + 1
        // slots. With 0 avatars it is 1 row, with 2 avatars 2 rows, and with 3 avatars 2 rows.
        items(lazyGVSpace.toInt()) { index ->
            Column {
                Row {
                    if (index == 0) {
                        AddNewAvatarItem(
                            bgColor = addNewBtnColor,
                            modifier = Modifier.weight(1f),
                            newAvatarClickEvent = newAvatarClickEvent
                        )
                        if (avatarsList.isNotEmpty()) {
                            Spacer(modifier = Modifier.width(8.dp))
                            AvatarItem(
                                avatarEntityDTO = avatarsList[0],
                                modifier = Modifier
                                    .weight(1f),
                                editAvatarClickEvent = editAvatarClickEvent,
                                deleteAvatarClickEvent = deleteAvatarClickEvent
                            )
                        } else {
                            // The same spacer keeps the add button at half width when the list is
                            // empty.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    } else {
                        // Slot 0 is the add button, so row n begins at avatar 2n - 1. Row 1 shows
                        // avatars 1 and 2, and row 2 shows avatars 3 and 4.
                        AvatarItem(
                            avatarEntityDTO = avatarsList[(index * 2) - 1],
                            modifier = Modifier.weight(1f),
                            editAvatarClickEvent = editAvatarClickEvent,
                            deleteAvatarClickEvent = deleteAvatarClickEvent
                        )


                        // The right slot exists only when index * 2 is a valid position. With 2
                        // avatars, row 1 has avatar 1 alone.
                        if (avatarsList.size > index * 2) {
                            Spacer(modifier = Modifier.width(8.dp))

                            AvatarItem(
                                avatarEntityDTO = avatarsList[index * 2],
                                modifier = Modifier.weight(1f),
                                editAvatarClickEvent = editAvatarClickEvent,
                                deleteAvatarClickEvent = deleteAvatarClickEvent
                            )
                        } else {
                            // The weighted spacer holds the lone tile at half width, so a short
                            // last row lines up with full rows.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
                // This vertical gap matches the 8 dp gap between the columns.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}


@Composable
fun AddNewAvatarItem(
    bgColor: Color,
    modifier: Modifier,
    newAvatarClickEvent: () -> Unit,
) {

    val cornerRadius = 15.dp
    // Clip comes before background and clickable so the fill and the ripple both keep the rounded
    // corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .aspectRatio(1f)
            .background(color = bgColor)
            .clickable {
                newAvatarClickEvent()
            }, contentAlignment = Alignment.Center
    ) {

        Image(
            painterResource(id = R.drawable.ic_plus_editor),
            contentDescription = "",
            modifier = Modifier.clip(CircleShape)
        )
    }
}


@Composable
fun AvatarItem(
    avatarEntityDTO: AvatarEntityDTO,
    modifier: Modifier,
    editAvatarClickEvent: (Int) -> Unit,
    deleteAvatarClickEvent: (AvatarEntityDTO) -> Unit,
) {

    val cornerRadius = 15.dp
    Box(modifier = modifier.aspectRatio(1f)) {
        // Only the file name is kept, and the file is always looked up directly in filesDir,
        // whatever directory the stored path names. A path with no "/" is used whole.
        val filename = avatarEntityDTO.thumbnailPath.substringAfterLast("/")

        val context = LocalContext.current
        val thumbnailFile = File(context.filesDir, filename)


        Image(
            painter = rememberImagePainter(data = thumbnailFile, imageLoader = LocalImageLoader.current),
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(cornerRadius)
                ),
            contentDescription = "",
        )

        // This overlay is drawn after the thumbnail, so taps anywhere on the tile open the editor.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clickable {
                    editAvatarClickEvent(avatarEntityDTO.uid)
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {

            Box(modifier = Modifier.padding(end = 4.dp, bottom = 4.dp), contentAlignment = Alignment.Center) {
                Image(
                    painterResource(id = R.drawable.ic_delete),
                    contentDescription = "",
                    modifier = Modifier
                        .clip(CircleShape)
                        .fillMaxWidth(0.25f)
                        .aspectRatio(1f)
                        .clickable {
                            deleteAvatarClickEvent(avatarEntityDTO)

                        },
                )
            }
        }
    }
}
