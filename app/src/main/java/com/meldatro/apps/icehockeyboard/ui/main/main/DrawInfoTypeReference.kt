/*
 * Named Jackson TypeReference subclass, giving a type token for deserializing DrawInfoData.
 */
package com.meldatro.apps.icehockeyboard.ui.main.main

import com.meldatro.apps.icehockeyboard.data.DrawInfoData
import com.fasterxml.jackson.core.type.TypeReference

class DrawInfoTypeReference : TypeReference<DrawInfoData>()
