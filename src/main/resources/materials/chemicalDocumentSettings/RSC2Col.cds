RSC (2 Columns)
<styles>
<string name="stroke_style" value="RSC (2 Columns)"/>
<float name="bonds_length" value="12.2"/>
<float name="bonds_line_thickness" value="0.6"/>
<float name="bonds_bold_thickness" value="2.0"/>
<float name="bonds_hash_spacing" value="2.2"/>
<float name="bonds_unsaturated_spacing_relative" value="0.18"/>
<fonts name="display_font"><font family="Arial" size="8" style="0"/><font family="Helvetica" size="8" style="0"/><font family="SansSerif" size="8" style="0"/></fonts>
<fonts name="caption_font"><font family="Arial" size="8" style="0"/><font family="Helvetica" size="8" style="0"/><font family="SansSerif" size="8" style="0"/></fonts>
<integer name="page_width" value="485"/>
</styles>
