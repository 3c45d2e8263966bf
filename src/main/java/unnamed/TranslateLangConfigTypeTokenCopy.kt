/*
 * Declares the same TranslateLangConfig TypeToken as TranslateLangConfigTypeToken, again
 * constructible only within this module.
 */
package unnamed

import com.alibaba.android.dingtalkim.i18n.aiautotranslate.languageconfig.idl.model.TranslateLangConfig
import com.google.gson.reflect.TypeToken

class TranslateLangConfigTypeTokenCopy internal constructor() : TypeToken<TranslateLangConfig>()
